/*
 * A FavoritesState holding the list of favorite presets, with equality, hash code and text all
 * taken from that list.
 */
package app.preview;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SuccessState implements FavoritesState {
    @NotNull
    public final List favoritePresets;

    public SuccessState(@NotNull ArrayList favoritePresets) {
        // The given ArrayList is stored itself, not copied, so later changes to it show through
        // this state.
        this.favoritePresets = favoritePresets;
    }

    public boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SuccessState)) {
            return false;
        }
        // areEqual is null-safe and defers to List.equals, so two states match when their lists
        // hold equal elements in the same order.
        if (!Intrinsics.areEqual(this.favoritePresets, ((SuccessState) other).favoritePresets)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.favoritePresets.hashCode();
    }

    @NotNull
    public String toString() {
        return "Success(favoritePresets=" + this.favoritePresets + ")";
    }
}
