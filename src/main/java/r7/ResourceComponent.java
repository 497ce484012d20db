package r7;

/** Hilt's injector for CreateFragment: the fragment component (di.ComponentWrapper) implements it. */
public interface ResourceComponent {
}
