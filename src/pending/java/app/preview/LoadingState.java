/*
 * A single shared loading value of FavoritesState. Equality holds for any LoadingState instance,
 * the hash code is a fixed constant, and toString gives "Loading".
 */
package app.preview;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoadingState implements FavoritesState {
    @NotNull
    public static final LoadingState INSTANCE = new LoadingState();

    public boolean equals(@Nullable Object other) {
        if (other instanceof LoadingState) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return -1603535310;
    }

    @NotNull
    public String toString() {
        return "Loading";
    }
}
