/*
 * View-model-scope component that supplies the twelve view models by name to Hilt's view model
 * factory. Each field is a BindingProvider over the application component, and getHiltViewModelMap
 * puts them in a map keyed by fully qualified class names. The providers build a fresh view model
 * on each get, while the repositories they pass in come from the application component's cached
 * providers.
 */
package di;

import androidx.lifecycle.ViewModel;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

public final class BindingHolder implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    public final BindingProvider allThemesViewModelProvider;
    public final BindingProvider quateRenViewModelProvider;
    public final BindingProvider createViewModelProvider;
    public final BindingProvider createdViewModelProvider;
    public final BindingProvider favoritesViewModelProvider;
    public final BindingProvider fluidViewModelProvider;
    public final BindingProvider presetViewModelProvider;
    public final BindingProvider fullscreenViewModelProvider;
    public final BindingProvider mainViewModelProvider;
    public final BindingProvider previewViewModelProvider;
    public final BindingProvider presetsViewModelProvider;
    public final BindingProvider themesViewModelProvider;

    /**
     * Each index picks what BindingProvider.get builds. The field with index 8 yields
     * MainViewModel, and the rest yield repository-based models.
     */
    public BindingHolder(AppModuleComponent appModuleComponent, ScopeComponent scopeComponent) {
        this.allThemesViewModelProvider = new BindingProvider(appModuleComponent, 0);
        this.quateRenViewModelProvider = new BindingProvider(appModuleComponent, 1);
        this.createViewModelProvider = new BindingProvider(appModuleComponent, 2);
        this.createdViewModelProvider = new BindingProvider(appModuleComponent, 3);
        this.favoritesViewModelProvider = new BindingProvider(appModuleComponent, 4);
        this.fluidViewModelProvider = new BindingProvider(appModuleComponent, 5);
        this.presetViewModelProvider = new BindingProvider(appModuleComponent, 6);
        this.fullscreenViewModelProvider = new BindingProvider(appModuleComponent, 7);
        this.mainViewModelProvider = new BindingProvider(appModuleComponent, 8);
        this.previewViewModelProvider = new BindingProvider(appModuleComponent, 9);
        this.presetsViewModelProvider = new BindingProvider(appModuleComponent, 10);
        this.themesViewModelProvider = new BindingProvider(appModuleComponent, 11);
    }

    /** The view models by class name, under the keys SingletonComponent lists. */
    @Override
    public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
        // The initial capacity of 12 matches the number of entries put below.
        HashMap map = new HashMap(12);
        map.put("p7.AllThemesViewModel", this.allThemesViewModelProvider);
        map.put("app.quateren.QuateRenViewModel", this.quateRenViewModelProvider);
        map.put("create.CreateViewModel", this.createViewModelProvider);
        map.put("app.created.CreatedViewModel", this.createdViewModelProvider);
        map.put("app.ui.presets.FavoritesViewModel", this.favoritesViewModelProvider);
        map.put("app.fluid2.FluidViewModel", this.fluidViewModelProvider);
        // The two PresetViewModel classes live in different packages, so their full names keep
        // them as separate keys, where simple names would collide.
        map.put("app.wallpaper.ui.PresetViewModel", this.presetViewModelProvider);
        map.put("app.fullscreen.PresetViewModel", this.fullscreenViewModelProvider);
        map.put("app.ui.MainViewModel", this.mainViewModelProvider);
        map.put("app.preview.PreviewViewModel", this.previewViewModelProvider);
        map.put("app.success.PresetsViewModel", this.presetsViewModelProvider);
        map.put("app.themes.ThemesViewModel", this.themesViewModelProvider);
        // LazyClassKeyMap lets lookups by Class match these name keys.
        return LazyClassKeyMap.of(map);
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // No view model here is registered for assisted creation, so this map is always empty.
        return Collections.emptyMap();
    }
}
