package app.analytics2;

import settings.support.f_2;

import kotlin.reflect.KProperty;

import timber.log.Timber;

/**
 * Property delegate; each read sets a one-shot Timber tag that applies only to the next log call.
 */
public final class TagProperty {
    public final String tag;

    public TagProperty(String tag) {
        f_2.j(tag, "tag");
        this.tag = tag;
    }

    public final Timber.Tree getValue(Object thisRef, KProperty<?> property) {
        f_2.j(thisRef, "thisRef");
        f_2.j(property, "property");
        return Timber.Forest.tag(this.tag);
    }
}
