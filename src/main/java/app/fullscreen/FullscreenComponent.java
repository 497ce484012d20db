package app.fullscreen;

/** Hilt's injector for FullscreenFragment: the fragment component (di.ComponentWrapper) implements it. */
public interface FullscreenComponent {
}
