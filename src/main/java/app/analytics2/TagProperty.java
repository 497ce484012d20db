/*
 * Acts as a property delegate that returns a Timber tree tagged with a fixed string. Each read
 * calls Timber.tag again, so the tag applies to the next log call.
 */
package app.analytics2;


import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import timber.log.Timber;

public final class TagProperty {
    public final String tag;

    public TagProperty(String tag) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        this.tag = tag;
    }

    public final Timber.Tree getValue(Object thisRef, KProperty<?> property) {
        Intrinsics.checkNotNullParameter(thisRef, "thisRef");
        Intrinsics.checkNotNullParameter(property, "property");
        return Timber.Forest.tag(this.tag);
    }
}
