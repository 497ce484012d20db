package app.ui.presets;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;


import preset.Preset;

/**
 * Trạng thái tải dữ liệu Preset Yêu thích thành công.
 *
 * @property favoritePresets Danh sách các Preset đã được đánh dấu yêu thích.
 */
public final class SuccessState implements FavoritesState {
    public final List<Preset> favoritePresets;

    public SuccessState(List<Preset> favoritePresets) {
        // The list must not be null.
        Intrinsics.checkNotNullParameter(favoritePresets, "favoritePresets");
        this.favoritePresets = favoritePresets;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessState)) {
            return false;
        }
        // Equality and hash follow the list contents, so two states holding equal lists compare
        // equal.
        return Intrinsics.areEqual(this.favoritePresets, ((SuccessState) obj).favoritePresets);
    }

    public final int hashCode() {
        return this.favoritePresets.hashCode();
    }

    public final String toString() {
        return "Success(favoritePresets=" + this.favoritePresets + ")";
    }
}
