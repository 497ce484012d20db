/*
 * Builds the activity-retained component, returning a new ScopeComponent made from the application
 * module it received.
 */
package di;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

/** Builds the activity-retained component (ScopeComponent) under the application component. */
public final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
    public final AppModuleComponent module;
    public SavedStateHandleHolder savedStateHandleHolder;

    public ActivityRetainedCBuilder(AppModuleComponent module) {
        this.module = module;
    }

    /**
     * Returns this builder so Hilt can chain build() after it. A later call overwrites the stored
     * holder.
     */
    @Override
    public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        this.savedStateHandleHolder = savedStateHandleHolder;
        return this;
    }

    /**
     * Each call makes a fresh ScopeComponent from the same module.
     */
    @Override
    public ActivityRetainedComponent build() {
        return new ScopeComponent(this.module);
    }
}
