/*
 * Activity-level component that supplies Hilt's default view model factory and the builder for
 * fragment components. getHiltInternalFactoryFactory builds the set of view model class names that
 * Hilt injects and pairs it with the application and retained components through ViewModelArgs. It
 * then hands both to Hilt's factory, and fragments reach this same path through ComponentWrapper.
 */
package di;

import app.ui.AppUiComponent;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.HashMap;
import java.util.Map;

import viewmodel.ViewModelArgs;

public final class SingletonComponent implements ActivityComponent, AppUiComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent {
    public final AppModuleComponent appComponent;
    public final ScopeComponent retainedComponent;
    public final SingletonComponent self = this;

    public SingletonComponent(AppModuleComponent appComponent, ScopeComponent retainedComponent) {
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
    }

    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Every value is TRUE, so only the keys carry meaning. A fresh map is built on each call.
        HashMap mapBuilder = new HashMap(12);
        Boolean bool = Boolean.TRUE;
        mapBuilder.put("p7.AllThemesViewModel", bool);
        mapBuilder.put("app.quateren.QuateRenViewModel", bool);
        mapBuilder.put("create.CreateViewModel", bool);
        mapBuilder.put("app.created.CreatedViewModel", bool);
        mapBuilder.put("app.ui.presets.FavoritesViewModel", bool);
        mapBuilder.put("app.fluid2.FluidViewModel", bool);
        mapBuilder.put("app.wallpaper.ui.PresetViewModel", bool);
        mapBuilder.put("app.fullscreen.PresetViewModel", bool);
        mapBuilder.put("app.ui.MainViewModel", bool);
        mapBuilder.put("app.preview.PreviewViewModel", bool);
        mapBuilder.put("app.success.PresetsViewModel", bool);
        mapBuilder.put("app.themes.ThemesViewModel", bool);
        Map mapFactory = LazyClassKeyMap.of(mapBuilder);
        // ViewModelArgs receives both parent components by field assignment before the factory is
        // created.
        ViewModelArgs viewModelArgs = new ViewModelArgs();
        viewModelArgs.moduleA = this.appComponent;
        viewModelArgs.moduleB = this.retainedComponent;
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(mapFactory, viewModelArgs);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
        // Each call gives a new FragmentCBuilder tied to this activity component.
        return new FragmentCBuilder(this);
    }
}
