/*
 * Application-level dependency graph. Each binding is a ServiceFactory index wrapped in
 * DoubleCheck.provider, so it is built on its first get and then reused for the life of this
 * component. The bindings chain through one another at get time: the preset repository pulls the
 * DAO, the DAO pulls the Room database, and the database pulls the context and the default preset
 * source.
 */
package di;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Set;

public final class AppModuleComponent implements AppComponent, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, GeneratedComponent {
    public final Provider contextProvider;
    public final Provider networkStateProvider;
    public final Provider databaseProvider;
    public final Provider defaultPresetProvider;
    /**
     * Source of the application context for ServiceFactory cases 3 and 5.
     */
    public final ApplicationContextModule appModule;
    public final Provider presetDaoProvider;
    public final Provider presetRepoProvider;
    public final Provider remoteRepoProvider;
    public final AppModuleComponent self = this;
    public final Provider supabaseClientProvider;

    public AppModuleComponent(ApplicationContextModule appModule) {
        this.appModule = appModule;
        // Indices map as follows: 0 repository, 1 DAO, 2 database, 3 context, 4 default presets, 5
        // network state, 6 remote repository, 7 Supabase client. ServiceFactory reads these fields
        // only inside get, so all of them must be assigned before any provider is first used.
        this.contextProvider = DoubleCheck.provider(new ServiceFactory(this, 3));
        this.defaultPresetProvider = DoubleCheck.provider(new ServiceFactory(this, 4));
        this.databaseProvider = DoubleCheck.provider(new ServiceFactory(this, 2));
        this.presetDaoProvider = DoubleCheck.provider(new ServiceFactory(this, 1));
        this.presetRepoProvider = DoubleCheck.provider(new ServiceFactory(this, 0));
        this.networkStateProvider = DoubleCheck.provider(new ServiceFactory(this, 5));
        this.supabaseClientProvider = DoubleCheck.provider(new ServiceFactory(this, 7));
        this.remoteRepoProvider = DoubleCheck.provider(new ServiceFactory(this, 6));
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedCBuilder(this);
    }

    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
        return Collections.emptySet();
    }
}
