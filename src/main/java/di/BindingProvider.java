/*
 * Builds one view model per get from an index, drawing its dependencies from the application
 * component's providers. Eleven indices take the PresetRepository, while index 8 builds
 * MainViewModel from the network state holder and the remote repository.
 */
package di;

import app.data.NetworkStateHolder;
import dagger.internal.Provider;
import remote.RemoteRepository;
import repository.PresetRepository;

/**
 * Each get builds a new instance. Indices 0 to 11 must stay in step with BindingHolder's fields
 * and the key order in SingletonComponent.getHiltInternalFactoryFactory().
 */
public final class BindingProvider implements Provider {
    public final AppModuleComponent module;
    public final int index;

    public BindingProvider(AppModuleComponent module, int index) {
        this.module = module;
        this.index = index;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                // presetRepoProvider is a DoubleCheck provider, so every repository-based view
                // model built here receives the same repository instance.
                return new p7.AllThemesViewModel((PresetRepository) this.module.presetRepoProvider.get());
            case 1:
                return new app.quateren.QuateRenViewModel((PresetRepository) this.module.presetRepoProvider.get());
            case 2:
                return new create.CreateViewModel((PresetRepository) this.module.presetRepoProvider.get());
            case 3:
                return new app.created.CreatedViewModel((PresetRepository) this.module.presetRepoProvider.get());
            case 4:
                return new app.ui.presets.FavoritesViewModel((PresetRepository) this.module.presetRepoProvider.get());
            case 5:
                return new app.fluid2.FluidViewModel((PresetRepository) this.module.presetRepoProvider.get());
            case 6:
                return new app.wallpaper.ui.PresetViewModel((PresetRepository) this.module.presetRepoProvider.get());
            case 7:
                return new app.fullscreen.PresetViewModel((PresetRepository) this.module.presetRepoProvider.get());
            case 8:
                // Index 8 is the only case that does not use the preset repository; both of its
                // dependencies are also cached in the application component.
                return new app.ui.MainViewModel((NetworkStateHolder) this.module.networkStateProvider.get(), (RemoteRepository) this.module.remoteRepoProvider.get());
            case 9:
                return new app.preview.PreviewViewModel((PresetRepository) this.module.presetRepoProvider.get());
            case 10:
                return new app.success.PresetsViewModel((PresetRepository) this.module.presetRepoProvider.get());
            case 11:
                return new app.themes.ThemesViewModel((PresetRepository) this.module.presetRepoProvider.get());
            default:
                // An index outside 0 to 11 fails at get time rather than at construction, with the
                // bad index as the message.
                throw new AssertionError(this.index);
        }
    }
}
