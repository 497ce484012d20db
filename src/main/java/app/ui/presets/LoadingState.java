/*
 * Singleton loading state, the initial value in FavoritesViewModel; every LoadingState compares
 * equal and shares one fixed hash.
 */
package app.ui.presets;

public final class LoadingState implements FavoritesState {
    public static final LoadingState INSTANCE = new LoadingState();

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof LoadingState)) return false;
        return true;
    }

    public int hashCode() {
        return 1656467903;
    }

    public String toString() {
        return "Loading";
    }
}
