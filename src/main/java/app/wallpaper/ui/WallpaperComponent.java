package app.wallpaper.ui;

/** Hilt's injector for JaltaRexFragment: the fragment component (di.ComponentWrapper) implements it. */
public interface WallpaperComponent {
}
