/*
 * Value type pairing a preset with whether it is shown as rewarded. Equality and hashing cover
 * both fields, in the style of a Kotlin data class.
 */
package app.themes;

import kotlin.jvm.internal.Intrinsics;

import preset.Preset;

public final class WallpaperItem {

    public final Preset presetModel;

    public WallpaperItem(Preset preset, boolean isRewarded) {
        this.presetModel = preset;
        this.isRewarded = isRewarded;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WallpaperItem)) {
            return false;
        }
        WallpaperItem wallpaperItem = (WallpaperItem) obj;
        if (Intrinsics.areEqual(this.presetModel, wallpaperItem.presetModel)
                && this.isRewarded == wallpaperItem.isRewarded) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // For example, with isRewarded true this is presetModel.hashCode() * 31 + 1231
        // (Boolean.hashCode of true). presetModel must be non-null here.
        return Boolean.hashCode(this.isRewarded) + (this.presetModel.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "WallpaperItem(presetModel=" + this.presetModel + ", isRewarded=" + this.isRewarded + ")";
    }

    public final boolean isRewarded;
}
