/*
 * Holds a wallpaper tile's binding and owning adapter. onBindViewHolder fills the binding and
 * hands the adapter to the click listeners it creates.
 */
package app.themes;

import androidx.recyclerview.widget.RecyclerView;

import databinding.WallpaperItemBinding;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder {

    public final WallpaperAdapter adapter;

    public final WallpaperItemBinding binding;

    public WallpaperViewHolder(WallpaperAdapter wallpaperAdapter, WallpaperItemBinding wallpaperItemBinding) {
        super(wallpaperItemBinding.root);
        this.adapter = wallpaperAdapter;
        this.binding = wallpaperItemBinding;
    }
}
