package p7;

/** Hilt's injector for AllThemesFragment: the fragment component (di.ComponentWrapper) implements it. */
public interface ItemComponent {
}
