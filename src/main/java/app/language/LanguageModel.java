/*
 * Pairs a Language with a flag saying whether it is selected, as an immutable value compared on
 * both fields.
 */
package app.language;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageModel {
    public final Language language;
    public final boolean selected;

    public LanguageModel(final Language language, final boolean selected) {
        super();
        this.language = language;
        this.selected = selected;
    }

    @Override
    public final boolean equals(final Object o) {
        return this == o || o instanceof LanguageModel && Intrinsics.areEqual(this.language, ((LanguageModel) o).language) && this.selected == ((LanguageModel) o).selected;
    }

    @Override
    public final int hashCode() {
        // Adds language.hashCode() times 31 to the Boolean hash (1231 for true, 1237 for false),
        // so language must be non-null here.
        return Boolean.hashCode(this.selected) + this.language.hashCode() * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("LanguageModel(language=");
        sb.append(this.language);
        sb.append(", isSelected=");
        sb.append(this.selected);
        sb.append(")");
        return sb.toString();
    }
}
