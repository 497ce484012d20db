package app.ui.presets;

import java.util.List;

import settings.support.f_2;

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
        f_2.j(favoritePresets, "favoritePresets");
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
        return f_2.d(this.favoritePresets, ((SuccessState) obj).favoritePresets);
    }

    public final int hashCode() {
        return this.favoritePresets.hashCode();
    }

    public final String toString() {
        return "Success(favoritePresets=" + this.favoritePresets + ")";
    }
}
