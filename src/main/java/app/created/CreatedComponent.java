package app.created;

/** Hilt's injector for CreatedFragment: the fragment component (di.ComponentWrapper) implements it. */
public interface CreatedComponent {
}
