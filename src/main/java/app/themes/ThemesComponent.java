package app.themes;

/** Hilt's injector for ThemesFragment: the fragment component (di.ComponentWrapper) implements it. */
public interface ThemesComponent {
}
