/*
 * Holds a theme tile's views: a ConstraintLayout root, a ShapeableImageView for the wallpaper
 * picture and a TextView for its name. All are passed in through the constructor and never
 * checked.
 */
package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/** Binding of item_more_theme (app.success.ItemMoreThemeBindingInflater fills it). */
public final class ItemMoreThemeBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ShapeableImageView ivWallpaper;
    public final TextView tvWallpaperName;

    public ItemMoreThemeBinding(ConstraintLayout root, ShapeableImageView ivWallpaper, TextView tvWallpaperName) {
        this.root = root;
        this.ivWallpaper = ivWallpaper;
        this.tvWallpaperName = tvWallpaperName;
    }

    /**
     * Returns the root typed as ConstraintLayout rather than View.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
