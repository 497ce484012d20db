/*
 * RecyclerView adapter for the themes grid, mixing wallpaper tiles with native ad rows. Its list
 * lives in an AsyncListDiffer, which diffs submitted lists off the main thread and notifies the
 * adapter, so every lookup goes through getCurrentList. getItemViewType marks entries 1 for
 * wallpapers and 2 for ads, and onCreateViewHolder inflates the matching holder. onBindViewHolder
 * then either fills a tile with its image, lock, heart and click listeners, or configures and
 * loads an ad.
 */
package app.themes;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.intercept.UiClickListener;
import app.ui2.AdModelDiffCallback;
import app.ui2.BaseAdModel;
import app.ui2.ViewAdModel;

import databinding.ItemChooseFluidBinding;
import databinding.WallpaperItemBinding;

import com.android.haki.ads.base.HakiAdView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.imageview.ShapeableImageView;
import com.magicfluids.jaltarex.livewallpaper.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import preset.Preset;

import assets.PresetAssets;

import app.util.ViewBindings;

public final class WallpaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Activity activity;

    /**
     * Owns the current list; the diff callback decides which entries count as the same item
     * between submissions.
     */
    public final AsyncListDiffer<BaseAdModel<WallpaperItem>> differ;
    public final ThemesFragmentHolder themesHolder;

    public WallpaperAdapter(FragmentActivity fragmentActivity, ThemesFragmentHolder themesFragmentHolder) {
        this.themesHolder = themesFragmentHolder;
        AdModelDiffCallback adModelDiffCallback = new AdModelDiffCallback(2);
        this.differ = new AsyncListDiffer<>(this, adModelDiffCallback);
    }

    public final List<BaseAdModel<WallpaperItem>> getCurrentList() {
        List<BaseAdModel<WallpaperItem>> currentList = this.differ.getCurrentList();
        // Throws if the differ returns null, so callers can index the result without checks.
        Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
        return currentList;
    }

    @Override
    public int getItemCount() {
        return getCurrentList().size();
    }

    @Override
    public int getItemViewType(int position) {
        // Any entry flagged as an ad becomes type 2. onCreateViewHolder treats every type other
        // than 1 as an ad row.
        if (getCurrentList().get(position).isAd()) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof WallpaperViewHolder) {
            Object obj = getCurrentList().get(position).data;
            WallpaperItem wallpaperItem = null;
            // Entries whose data is not a WallpaperItem are not bound, so the row keeps whatever
            // its recycled holder last showed.
            if (obj instanceof WallpaperItem) {
                wallpaperItem = (WallpaperItem) obj;
            }
            if (wallpaperItem != null) {
                WallpaperViewHolder wallpaperViewHolder = (WallpaperViewHolder) holder;
                Preset preset = wallpaperItem.presetModel;
                boolean isRewarded = wallpaperItem.isRewarded;
                Intrinsics.checkNotNullParameter(preset, "model");
                // Disk caching is off, so no disk copy is written or read and the preview is
                // fetched from its asset path on each bind unless Glide's memory cache holds it.
                Glide.with(wallpaperViewHolder.itemView.getContext()).load(PresetAssets.imagePath(preset))
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .into(wallpaperViewHolder.binding.ivWallpaper);
                // The lock shows only for rewarded items.
                if (isRewarded) {
                    // Visibility is set in both branches because holders are recycled. Setting
                    // only VISIBLE would leave a lock on a later non-rewarded tile.
                    wallpaperViewHolder.binding.ivIconLock.setVisibility(View.VISIBLE);
                } else {
                    wallpaperViewHolder.binding.ivIconLock.setVisibility(View.GONE);
                }
                (preset.isFavorite ? Glide.with(wallpaperViewHolder.itemView.getContext()).load(R.drawable
                        .icon_heart) : Glide.with(wallpaperViewHolder.itemView.getContext()).load(R.drawable
                        .icon_heart_outline)).into(wallpaperViewHolder.binding.ivIconHeart);
                // Listeners are replaced on every bind, so a recycled row never acts on the preset
                // it showed before.
                wallpaperViewHolder.binding.root.setOnClickListener(new PresetClickListener(wallpaperViewHolder.adapter, preset, isRewarded));
                wallpaperViewHolder.binding.ivIconHeart.setOnClickListener(new UiClickListener(6, wallpaperViewHolder.adapter, preset));
                return;
            }
            return;
        }
        if (holder instanceof NativeAdViewHolder) {
            NativeAdViewHolder nativeAdViewHolder = (NativeAdViewHolder) holder;
            WallpaperAdapter wallpaperAdapter = nativeAdViewHolder.adapter;
            String placementId = null;
            HakiAdView hakiAdView = nativeAdViewHolder.binding.adView;
            BaseAdModel<WallpaperItem> baseAdModel = wallpaperAdapter.getCurrentList().get(position);
            ViewAdModel viewAdModel = baseAdModel.ad;
            // Falls back to a position-based placement when the entry has no ad model or its
            // placement is null; for example, position 4 gives "scNative_4".
            if (viewAdModel == null || (placementId = viewAdModel.placementId) == null) {
                placementId = "scNative_" + position;
            }
            hakiAdView.setPlacementId(placementId);
            BaseAdModel<WallpaperItem> baseAdModel2 = wallpaperAdapter.getCurrentList().get(position);
            ViewAdModel viewAdModel2 = baseAdModel2.ad;
            // Without an ad model, the default small native layout is used.
            hakiAdView.setNativeLayout(viewAdModel2 != null ? viewAdModel2.layoutId : R.layout.haki_native_small_001);
            // Passes 30 * 1000L = 30000 and a callback that ignores the load result, so nothing
            // here reacts to how the load ends.
            hakiAdView.loadAd(30 * 1000L, result -> Unit.INSTANCE);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Only type 1 gets a wallpaper tile; every other type, including 2, falls through to an ad
        // row.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_fluid_wallpaper, parent, false);
            // missingId tracks the id being looked up, so the exception names the first missing child.
            int missingId = R.id.ivIconHeart;
            ImageView ivIconHeart = (ImageView) ViewBindings.findChildViewById(R.id.ivIconHeart, view);
            if (ivIconHeart != null) {
                missingId = R.id.ivIconLock;
                ImageView ivIconLock = (ImageView) ViewBindings.findChildViewById(R.id.ivIconLock, view);
                if (ivIconLock != null) {
                    missingId = R.id.ivWallpaper;
                    ShapeableImageView ivWallpaper = (ShapeableImageView) ViewBindings.findChildViewById(R.id.ivWallpaper, view);
                    if (ivWallpaper != null) {
                        return new WallpaperViewHolder(this,
                                new WallpaperItemBinding((ConstraintLayout) view, ivIconHeart, ivIconLock, ivWallpaper, 1));
                    }
                }
            }
            // Reached when any required child is absent. getResourceName turns the id into its
            // full resource name for the message.
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ItemChooseFluidBinding binding = ItemChooseFluidBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new NativeAdViewHolder(this, binding);
    }
}
