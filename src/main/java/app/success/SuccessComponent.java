package app.success;

/** Hilt's injector for SuccessFragment: the fragment component (di.ComponentWrapper) implements it. */
public interface SuccessComponent {
}
