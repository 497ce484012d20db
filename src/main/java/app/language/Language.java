/*
 * Immutable value describing one selectable language: an English country label, the language's own
 * name, a flag drawable resource id and a locale code. Equality compares all four fields with
 * null-tolerant checks. hashCode calls hashCode on each string, so name, nameLocale and locale
 * must be non-null before an instance is hashed.
 */
package app.language;

import kotlin.jvm.internal.Intrinsics;

public final class Language {
    public final String name;
    public final String nameLocale;
    public final int flagResId;
    public final String locale;

    public Language(final int flagResId, final String name, final String nameLocale, final String locale) {
        super();
        this.name = name;
        this.nameLocale = nameLocale;
        this.flagResId = flagResId;
        this.locale = locale;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || o instanceof Language && Intrinsics.areEqual(this.name, ((Language) o).name) && Intrinsics.areEqual(this.nameLocale, ((Language) o).nameLocale) && this.flagResId == ((Language) o).flagResId && Intrinsics.areEqual(this.locale, ((Language) o).locale);
    }

    @Override
    public final int hashCode() {
        final int hashCode = this.name.hashCode();
        // Evaluates to ((name*31 + nameLocale)*31 + flagResId)*31 + locale, which uses the same
        // fields as equals.
        return this.locale.hashCode() + ((hashCode * 31 + this.nameLocale.hashCode()) * 31 + this.flagResId) * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Language(name=");
        sb.append(this.name);
        sb.append(", nameLocale=");
        sb.append(this.nameLocale);
        // The flag resource id is printed under the label flagImg, so log output shows that label
        // rather than the field name.
        sb.append(", flagImg=");
        sb.append(this.flagResId);
        sb.append(", locale=");
        return sb.append(this.locale).append(")").toString();
    }
}
