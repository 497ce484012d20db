/*
 * Tells DiffUtil whether two rows, each a BaseAdModel holding either data or an ad, are the same
 * row and whether that row's content changed. The kind field picks the rule set. With kind 1, data
 * is treated as Preset and rows match by preset id. With any other kind, WallpaperItem data
 * matches by its presetModel id, and content is judged on presetModel and isRewarded. Under both
 * rule sets, two ad rows match by their ads' timeStamp and compare by full ad equality, and any
 * other pair falls back to BaseAdModel.equals.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

import app.themes.WallpaperItem;

import preset.Preset;

public final class AdModelDiffCallback<T> extends DiffUtil.ItemCallback<BaseAdModel<T>> {
    /**
     * Read on every call; 1 selects the Preset rules and any other value selects the WallpaperItem
     * rules.
     */
    public final int kind;

    public AdModelDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean areContentsTheSame(BaseAdModel<T> oldItem, BaseAdModel<T> newItem) {
        boolean same;
        Object oldData = oldItem.data;
        ViewAdModel oldAd = oldItem.ad;
        Object newData = newItem.data;
        ViewAdModel newAd = newItem.ad;
        switch (this.kind) {
            case 1:
                // When either side lacks data, two ads compare by ViewAdModel.equals and other
                // pairs compare as whole models. When both sides have data, only the data is
                // compared, so a change of type or ad alone reads as unchanged.
                if (oldData == null || newData == null) {
                    if (oldItem.isAd() && newItem.isAd()) {
                        same = Intrinsics.areEqual(oldAd, newAd);
                    } else {
                        same = Intrinsics.areEqual(oldItem, newItem);
                    }
                } else {
                    same = Intrinsics.areEqual(oldData, newData);
                }
                return same;
            default:
                // Only presetModel and isRewarded count as content. For example, isRewarded going
                // from false to true rebinds the row, while a change to any other WallpaperItem
                // field does not.
                if ((oldData instanceof WallpaperItem) && (newData instanceof WallpaperItem)) {
                    WallpaperItem oldWallpaper = (WallpaperItem) oldData;
                    WallpaperItem newWallpaper = (WallpaperItem) newData;
                    same = Intrinsics.areEqual(oldWallpaper.presetModel, newWallpaper.presetModel)
                            && oldWallpaper.isRewarded == newWallpaper.isRewarded;
                } else if (!oldItem.isAd() || !newItem.isAd()) {
                    same = Intrinsics.areEqual(oldItem, newItem);
                } else {
                    same = Intrinsics.areEqual(oldAd, newAd);
                }
                return same;
        }
    }

    @Override
    public final boolean areItemsTheSame(BaseAdModel<T> oldItem, BaseAdModel<T> newItem) {
        ViewAdModel oldAd = oldItem.ad;
        Object oldData = oldItem.data;
        ViewAdModel newAd = newItem.ad;
        Object newData = newItem.data;
        boolean same = false;
        switch (this.kind) {
            case 1:
                // With kind 1, non-null data on both sides is cast to Preset, so it must be a
                // Preset.
                if (oldData != null && newData != null) {
                    Preset oldPreset = (Preset) oldData;
                    Preset newPreset = (Preset) newData;
                    if (oldPreset.id == newPreset.id) {
                        same = true;
                    }
                } else if (oldItem.isAd() && newItem.isAd()) {
                    // Two ad rows match when their timeStamp values are equal, and two null ads
                    // also match because both sides become null. Each ViewAdModel draws a random
                    // timeStamp, so a newly built ad gets a new row.
                    same = Intrinsics.areEqual(oldAd != null ? Long.valueOf(oldAd.timeStamp) : null,
                            newAd != null ? Long.valueOf(newAd.timeStamp) : null);
                } else {
                    // Mixed pairs, such as an ad against a data row or data on only one side, fall
                    // back to full equality, which is false when the types differ.
                    same = Intrinsics.areEqual(oldItem, newItem);
                }
                return same;
            default:
                if ((oldData instanceof WallpaperItem) && (newData instanceof WallpaperItem)) {
                    // Rows match by presetModel id alone, so a content change within the same
                    // preset keeps the row and is left to areContentsTheSame.
                    if (((WallpaperItem) oldData).presetModel.id == ((WallpaperItem) newData).presetModel.id) {
                        same = true;
                    }
                } else if (oldItem.isAd() && newItem.isAd()) {
                    same = Intrinsics.areEqual(oldAd != null ? Long.valueOf(oldAd.timeStamp) : null,
                            newAd != null ? Long.valueOf(newAd.timeStamp) : null);
                } else {
                    same = Intrinsics.areEqual(oldItem, newItem);
                }
                return same;
        }
    }
}
