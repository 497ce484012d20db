package app.themes;

import androidx.recyclerview.widget.RecyclerView;

import com.android.haki.ads.base.HakiAdView;

import databinding.ItemChooseFluidBinding;

/**
 * The item view is the ad view itself. The adapter reference gives bind access to the current
 * list.
 */
public final class NativeAdViewHolder extends RecyclerView.ViewHolder {

    public final WallpaperAdapter adapter;

    public final ItemChooseFluidBinding binding;

    public NativeAdViewHolder(WallpaperAdapter wallpaperAdapter, ItemChooseFluidBinding itemQuateRenBinding) {
        super((HakiAdView) itemQuateRenBinding.root);
        this.adapter = wallpaperAdapter;
        this.binding = itemQuateRenBinding;
    }
}
