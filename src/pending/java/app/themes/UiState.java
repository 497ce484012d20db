/*
 * Immutable screen state for the themes list: the selected preset type, the items to display and a
 * forceUpdate flag. copy$default builds a changed copy, taking a field from the old state whenever
 * its mask bit is set.
 */
package app.themes;

import java.util.List;

import app.ui2.BaseAdModel;

import kotlin.jvm.internal.Intrinsics;

import preset.PresetType;

public final class UiState {

    public final PresetType typePreset;

    public UiState(PresetType presetType, List<BaseAdModel<WallpaperItem>> list, boolean z) {
        this.typePreset = presetType;
        this.displayPreset = list;
        this.forceUpdate = z;
    }

    public static UiState copy$default(UiState uiState, PresetType presetType, List<BaseAdModel<WallpaperItem>> list, boolean z, int mask) {
        // Mask bits: 1 keeps typePreset, 2 keeps the list and 4 keeps forceUpdate. For example,
        // mask 5 replaces only the list, as in copy$default(s, null, newList, false, 5).
        if ((mask & 1) != 0) {
            presetType = uiState.typePreset;
        }
        if ((mask & 2) != 0) {
            list = uiState.displayPreset;
        }
        boolean forceUpdate = (mask & 4) != 0 ? uiState.forceUpdate : z;
        uiState.getClass();
        // Checked after the mask is applied, so a null only fails when it would become a field.
        Intrinsics.checkNotNullParameter(presetType, "typePreset");
        Intrinsics.checkNotNullParameter(list, "displayPreset");
        return new UiState(presetType, list, forceUpdate);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UiState)) {
            return false;
        }
        UiState uiState = (UiState) obj;
        // Reference comparison is enough because PresetType values are enum constants; the list is
        // compared with its own equals.
        if (this.typePreset != uiState.typePreset) {
            return false;
        }
        if (!Intrinsics.areEqual(this.displayPreset, uiState.displayPreset)) {
            return false;
        }
        return this.forceUpdate == uiState.forceUpdate;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier chain as the other value types: (typePreset * 31 + list) *
        // 31 + flag.
        return Boolean.hashCode(this.forceUpdate) + ((this.displayPreset.hashCode() + (this.typePreset.hashCode() * 31)) * 31);
    }

    @Override
    public String toString() {
        return "UIState(typePreset=" + this.typePreset + ", displayPreset=" + this.displayPreset + ", forceUpdate=" + this.forceUpdate + ")";
    }

    public final List<BaseAdModel<WallpaperItem>> displayPreset;
    public final boolean forceUpdate;
}
