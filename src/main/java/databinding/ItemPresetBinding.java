package databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** Binding of item_preset. */
public final class ItemPresetBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView image;
    public final TextView name;

    public ItemPresetBinding(LinearLayout root, ImageView image, TextView name) {
        this.root = root;
        this.image = image;
        this.name = name;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
