/*
 * Holds a custom preset tile: a ConstraintLayout root with two ImageViews, the thumbnail and the
 * favourite mark.
 */
package databinding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of item_preset_custom: a preset's thumbnail and its heart. */
public final class ItemPresetCustomBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView image;
    public final ImageView favorite;

    /**
     * image and favorite are both ImageViews, so passing them in the wrong order compiles and
     * swaps them.
     */
    public ItemPresetCustomBinding(ConstraintLayout root, ImageView image, ImageView favorite) {
        this.root = root;
        this.image = image;
        this.favorite = favorite;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
