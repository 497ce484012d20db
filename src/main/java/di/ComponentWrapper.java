/*
 * Fragment-level component that stands in for every listed fragment component interface at once,
 * so one instance satisfies all of them. Its only shown work is the view model factory, which it
 * takes from the parent activity component. Fragments and their activity therefore resolve view
 * models against the same twelve keys, and each call builds a new factory through the parent.
 */
package di;

import p7.ItemComponent;
import app.quateren.QuateRenComponent;
import r7.ResourceComponent;
import app.created.CreatedComponent;
import app.ui.presets.FavoritesComponent;
import app.fluid2.FluidFragmentComponent;
import app.fullscreen.FullscreenComponent;
import premium.PremiumComponent;
import app.preview.PreviewComponent;
import app.success.SuccessComponent;
import app.themes.ThemesComponent;
import app.wallpaper.ui.WallpaperComponent;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponent;

public final class ComponentWrapper implements ItemComponent, QuateRenComponent, ResourceComponent, CreatedComponent, FavoritesComponent, FluidFragmentComponent, FullscreenComponent, PremiumComponent, PreviewComponent, SuccessComponent, ThemesComponent, WallpaperComponent,
        FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, GeneratedComponent {
    public final SingletonComponent parent;

    public ComponentWrapper(SingletonComponent singletonComponent) {
        this.parent = singletonComponent;
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return this.parent.getHiltInternalFactoryFactory();
    }
}
