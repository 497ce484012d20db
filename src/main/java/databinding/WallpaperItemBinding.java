/*
 * Holds a wallpaper tile's views: a ConstraintLayout root, heart and lock icons, and a
 * ShapeableImageView for the picture.
 */
package databinding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.imageview.ShapeableImageView;

/** Binding of item_fluid_wallpaper: kind is the layout number the adapter passes. */
public final class WallpaperItemBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivIconHeart;
    public final ImageView ivIconLock;
    public final ShapeableImageView ivWallpaper;

    /**
     * ivIconHeart and ivIconLock are both ImageViews, so argument order alone decides which is
     * which.
     */
    public WallpaperItemBinding(ConstraintLayout root, ImageView ivIconHeart, ImageView ivIconLock, ShapeableImageView ivWallpaper, int kind) {
        this.root = root;
        this.ivIconHeart = ivIconHeart;
        this.ivIconLock = ivIconLock;
        this.ivWallpaper = ivWallpaper;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
