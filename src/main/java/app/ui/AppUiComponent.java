package app.ui;

/** Hilt's injector for MainActivity: the activity component (di.SingletonComponent) implements it. */
public interface AppUiComponent {
}
