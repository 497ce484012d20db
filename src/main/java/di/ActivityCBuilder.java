/*
 * Builds the activity-level component, returning a new SingletonComponent made from the module and
 * scope it received at construction.
 */
package di;

import android.app.Activity;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/** Builds the activity component (SingletonComponent) under the activity-retained one. */
public final class ActivityCBuilder implements ActivityComponentBuilder {
    public final AppModuleComponent module;
    public final ScopeComponent scope;
    public Activity activity;

    public ActivityCBuilder(AppModuleComponent module, ScopeComponent scope) {
        this.module = module;
        this.scope = scope;
    }

    /**
     * Returns the same builder so calls can chain. A second call replaces the stored activity.
     */
    @Override
    public ActivityComponentBuilder activity(Activity activity) {
        this.activity = activity;
        return this;
    }

    /**
     * Each call makes a fresh component, so two builds give two separate instances.
     */
    @Override
    public ActivityComponent build() {
        return new SingletonComponent(this.module, this.scope);
    }
}
