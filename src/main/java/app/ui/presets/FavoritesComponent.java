package app.ui.presets;

/** Hilt's injector for FavoritesFragment: the fragment component (di.ComponentWrapper) implements it. */
public interface FavoritesComponent {
}
