/*
 * Application base that owns the Hilt component manager and creates the application component
 * once, before the rest of startup. The guard flag makes the first onCreate fetch the component
 * ahead of HakiApplication.onCreate, and later calls skip that step.
 */
package di;

import elnobex.HakiApplication;
import adapters.PresetUpdateAdapter;

import com.jaltarex.livewallpapers.MainApplication;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedApplication extends HakiApplication implements GeneratedComponentManager<Object> {
    public boolean initialized = false;
    public final ApplicationComponentManager injector = new ApplicationComponentManager(new PresetUpdateAdapter(this, 7));

    @Override
    public final Object generatedComponent() {
        return this.injector.generatedComponent();
    }

    @Override
    public final void onCreate() {
        if (!this.initialized) {
            this.initialized = true;
            AppComponent component = (AppComponent) this.injector.generatedComponent();
            // The cast requires the running application to be a MainApplication.
            MainApplication mainApplication = (MainApplication) this;
            component.getClass();
        }
        super.onCreate();
    }
}
