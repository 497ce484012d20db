package app.quateren;

/** Hilt's injector for QuateRenFragment: the fragment component (di.ComponentWrapper) implements it. */
public interface QuateRenComponent {
}
