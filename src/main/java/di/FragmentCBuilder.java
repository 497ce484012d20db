/*
 * Builds the fragment-level component, returning a new ComponentWrapper made from the
 * activity-level SingletonComponent it was created with.
 */
package di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/** Builds the fragment component (ComponentWrapper) under the activity component. */
public final class FragmentCBuilder implements FragmentComponentBuilder {
    public final SingletonComponent parent;
    public Fragment fragment;

    public FragmentCBuilder(SingletonComponent parent) {
        this.parent = parent;
    }

    /**
     * Returns this builder so calls can chain. A later call replaces the stored fragment.
     */
    @Override
    public FragmentComponentBuilder fragment(Fragment fragment) {
        this.fragment = fragment;
        return this;
    }

    /**
     * Each call makes a fresh wrapper around the same parent.
     */
    @Override
    public FragmentComponent build() {
        return new ComponentWrapper(this.parent);
    }
}
