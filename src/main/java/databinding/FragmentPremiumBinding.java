/*
 * Holds the premium screen's views, supplied whole by the constructor. The root is a
 * NestedScrollView, and the others are a RelativeLayout named btnSubscribe, a close ImageView, a
 * RecyclerView named rvPack and a TextView named tvTerm.
 */
package databinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of fragment_premium. */
public final class FragmentPremiumBinding implements ViewBinding {
    public final NestedScrollView root;
    public final RelativeLayout btnSubscribe;
    public final ImageView ivClose;
    public final RecyclerView rvPack;
    public final TextView tvTerm;

    public FragmentPremiumBinding(NestedScrollView root, RelativeLayout btnSubscribe, ImageView ivClose, RecyclerView rvPack, TextView tvTerm) {
        this.root = root;
        this.btnSubscribe = btnSubscribe;
        this.ivClose = ivClose;
        this.rvPack = rvPack;
        this.tvTerm = tvTerm;
    }

    /**
     * Returns the root as the NestedScrollView it is, so callers need no cast.
     */
    @Override
    public NestedScrollView getRoot() {
        return root;
    }
}
