package di;

import elnobex.BaseApplication;
import adapters.PresetUpdateAdapter;

import com.jaltarex.livewallpapers.MainApplication;

public abstract class InjectedApplication extends BaseApplication implements nb.b_2 {
    public boolean initialized = false;
    public final lb.g_2 injector = new lb.g_2(new PresetUpdateAdapter(this, 7));

    @Override
    public final Object a() {
        return this.injector.a();
    }

    @Override
    public final void onCreate() {
        // The guard makes component setup run once. It runs before super.onCreate, so injection
        // comes before base setup.
        if (!this.initialized) {
            this.initialized = true;
            AppComponent component = (AppComponent) this.injector.a();
            // Every concrete subclass must be MainApplication, or this cast throws
            // ClassCastException.
            MainApplication mainApplication = (MainApplication) this;
            component.getClass();
        }
        super.onCreate();
    }
}
