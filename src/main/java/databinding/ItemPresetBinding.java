/*
 * Holds a preset tile's ConstraintLayout root, its image and its name label. The fields are set
 * once in the constructor.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of item_preset (gallery.ItemPresetBindingInflater fills it). */
public final class ItemPresetBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView image;
    public final TextView name;

    /**
     * Does no checking itself. ItemPresetBindingInflater makes sure both children exist before it
     * calls this.
     */
    public ItemPresetBinding(ConstraintLayout root, ImageView image, TextView name) {
        this.root = root;
        this.image = image;
        this.name = name;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
