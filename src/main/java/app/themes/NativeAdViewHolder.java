/*
 * Holds an inflated ad row binding and the owning adapter, which onBindViewHolder uses to read the
 * list entry's placement and layout.
 */
package app.themes;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemChooseFluidBinding;

public final class NativeAdViewHolder extends RecyclerView.ViewHolder {

    public final WallpaperAdapter adapter;

    public final ItemChooseFluidBinding binding;

    public NativeAdViewHolder(WallpaperAdapter wallpaperAdapter, ItemChooseFluidBinding binding) {
        super(binding.root);
        this.adapter = wallpaperAdapter;
        this.binding = binding;
    }
}
