/*
 * Activity-retained component that sits between the application component and each activity
 * component. It owns one retained lifecycle object, created on first request through DoubleCheck
 * and returned on every later call. It hands both itself and the application component to each new
 * ActivityCBuilder, so activity components can reach both scopes.
 */
package di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

public final class ScopeComponent implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final AppModuleComponent module;
    public final Provider retainedLifecycleProvider;
    public final ScopeComponent self = this;

    public ScopeComponent(AppModuleComponent appModuleComponent) {
        this.module = appModuleComponent;
        this.retainedLifecycleProvider = DoubleCheck.provider(new ObjectFactory());
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
        // A new builder is made per call, while the module and this scope are shared across all of
        // them.
        return new ActivityCBuilder(this.module, this);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) this.retainedLifecycleProvider.get();
    }
}
