package di;

/** Hilt's injector for MainApplication, which has no injected members: the application component implements it. */
public interface AppComponent {
}
