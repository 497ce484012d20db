/*
 * Holds one premium pack row: a FrameLayout root, a plain background View, two ImageViews and five
 * TextViews. All are passed in through the constructor without lookup or null checks.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/** Binding of item_premium_pack. */
public final class ItemPremiumPackBinding implements ViewBinding {
    public final FrameLayout root;
    /**
     * A plain View, so only View methods reach it without a cast.
     */
    public final View background;
    public final ImageView checkIcon;
    public final TextView tvTitle;
    public final TextView tvPrice;
    public final TextView tvOldPrice;
    public final ImageView ivSale;
    public final TextView tvPopular;
    public final TextView tvBestChoice;

    /**
     * Five TextViews and two ImageViews sit among the parameters. The call must match this exact
     * order, or a price or badge lands in the wrong field and still compiles.
     */
    public ItemPremiumPackBinding(FrameLayout root, View background, ImageView checkIcon, TextView tvTitle, TextView tvPrice, TextView tvOldPrice, ImageView ivSale, TextView tvPopular, TextView tvBestChoice) {
        this.root = root;
        this.background = background;
        this.checkIcon = checkIcon;
        this.tvTitle = tvTitle;
        this.tvPrice = tvPrice;
        this.tvOldPrice = tvOldPrice;
        this.ivSale = ivSale;
        this.tvPopular = tvPopular;
        this.tvBestChoice = tvBestChoice;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
