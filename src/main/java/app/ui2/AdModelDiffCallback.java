package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.DiffUtil;

import app.themes.WallpaperItem;

import preset.Preset;

/**
 * kind 1 treats data as Preset. Any other kind treats it as WallpaperItem.
 */
public final class AdModelDiffCallback<T> extends DiffUtil.ItemCallback<BaseAdModel<T>> {
    public final int kind;

    public AdModelDiffCallback(int kind) {
        this.kind = kind;
    }

    /**
     * Compares full content. A change in any compared field counts as a difference.
     */
    @Override
    public final boolean areContentsTheSame(BaseAdModel<T> baseAdModel, BaseAdModel<T> baseAdModel2) {
        boolean same;
        int kind = this.kind;
        Object obj = baseAdModel.data;
        ViewAdModel viewAdModel = baseAdModel.ad;
        Object obj2 = baseAdModel2.data;
        ViewAdModel viewAdModel2 = baseAdModel2.ad;
        switch (kind) {
            case 1:
                // When either item has no data, two ads compare their whole ViewAdModel. Any other
                // pair uses full model equality.
                if (obj == null || obj2 == null) {
                    if (baseAdModel.isAd() && baseAdModel2.isAd()) {
                        same = Intrinsics.areEqual(viewAdModel, viewAdModel2);
                    } else {
                        same = Intrinsics.areEqual(baseAdModel, baseAdModel2);
                    }
                } else {
                    same = Intrinsics.areEqual(obj, obj2);
                }
                return same;
            default:
                if ((obj instanceof WallpaperItem) && (obj2 instanceof WallpaperItem)) {
                    WallpaperItem wallpaperItem = (WallpaperItem) obj;
                    WallpaperItem wallpaperItem2 = (WallpaperItem) obj2;
                    // isRewarded is compared as well, so a change in it alone counts as a
                    // difference.
                    same = Intrinsics.areEqual(wallpaperItem.presetModel, wallpaperItem2.presetModel)
                            && wallpaperItem.isRewarded == wallpaperItem2.isRewarded;
                } else if (!baseAdModel.isAd() || !baseAdModel2.isAd()) {
                    same = Intrinsics.areEqual(baseAdModel, baseAdModel2);
                } else {
                    same = Intrinsics.areEqual(viewAdModel, viewAdModel2);
                }
                return same;
        }
    }

    /**
     * Compares identity only: preset id for content, timeStamp for ads.
     */
    @Override
    public final boolean areItemsTheSame(BaseAdModel<T> baseAdModel, BaseAdModel<T> baseAdModel2) {
        ViewAdModel viewAdModel = baseAdModel.ad;
        Object obj = baseAdModel.data;
        ViewAdModel viewAdModel2 = baseAdModel2.ad;
        Object obj2 = baseAdModel2.data;
        int kind = this.kind;
        boolean same = false;
        switch (kind) {
            case 1:
                if (obj != null && obj2 != null) {
                    // kind 1 requires Preset data. Any other non-null data throws
                    // ClassCastException.
                    Preset preset = (Preset) obj;
                    Preset preset2 = (Preset) obj2;
                    if (preset.id == preset2.id) {
                        same = true;
                    }
                } else if (baseAdModel.isAd() && baseAdModel2.isAd()) {
                    // Ads match on timeStamp alone, so placement and layout changes keep the same
                    // identity.
                    same = Intrinsics.areEqual(viewAdModel != null ? Long.valueOf(viewAdModel.timeStamp) : null,
                            viewAdModel2 != null ? Long.valueOf(viewAdModel2.timeStamp) : null);
                } else {
                    same = Intrinsics.areEqual(baseAdModel, baseAdModel2);
                }
                return same;
            default:
                // Wallpaper items match by presetModel.id, whatever else changed.
                if ((obj instanceof WallpaperItem) && (obj2 instanceof WallpaperItem)) {
                    if (((WallpaperItem) obj).presetModel.id == ((WallpaperItem) obj2).presetModel.id) {
                        same = true;
                    }
                } else if (baseAdModel.isAd() && baseAdModel2.isAd()) {
                    same = Intrinsics.areEqual(viewAdModel != null ? Long.valueOf(viewAdModel.timeStamp) : null,
                            viewAdModel2 != null ? Long.valueOf(viewAdModel2.timeStamp) : null);
                } else {
                    same = Intrinsics.areEqual(baseAdModel, baseAdModel2);
                }
                return same;
        }
    }
}
