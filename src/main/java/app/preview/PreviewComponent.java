package app.preview;

/** Hilt's injector for PreviewFragment: the fragment component (di.ComponentWrapper) implements it. */
public interface PreviewComponent {
}
