/*
 * Holds the app-update screen's ConstraintLayout root, one ImageView and two TextViews. They come
 * ready-made through the constructor and are exposed as public final fields.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of fragment_haki_app_update_main. */
public final class FragmentHakiAppUpdateMainBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivAppIcon;
    public final TextView tvContent;
    public final TextView tvUpdate;

    /**
     * tvContent and tvUpdate share a type, so argument order alone decides which field gets which
     * text.
     */
    public FragmentHakiAppUpdateMainBinding(ConstraintLayout root, ImageView ivAppIcon, TextView tvContent, TextView tvUpdate) {
        this.root = root;
        this.ivAppIcon = ivAppIcon;
        this.tvContent = tvContent;
        this.tvUpdate = tvUpdate;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
