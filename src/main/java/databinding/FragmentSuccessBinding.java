/*
 * Holds the success screen's views as public final fields. They come ready-made through the
 * constructor, with no lookup or null check. They are a ConstraintLayout root, an ad view at the
 * bottom, two ConstraintLayout rows, two ImageViews, a RecyclerView of themes and a see-all
 * TextView.
 */
package databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.android.haki.ads.base.HakiAdView;

/** Binding of fragment_success (app.success.FragmentSuccessBindingInflater fills it). */
public final class FragmentSuccessBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final HakiAdView adsContainerBottom;
    public final ConstraintLayout clGoToHome;
    public final ConstraintLayout clShare;
    public final ImageView ivBackButton;
    public final ImageView ivHome;
    public final RecyclerView rvThemes;
    public final TextView tvSeeAll;

    /**
     * clGoToHome and clShare share a type, as do ivBackButton and ivHome. The call must follow the
     * parameter order, or the wrong view lands in the field without any compile error.
     */
    public FragmentSuccessBinding(ConstraintLayout root, HakiAdView adsContainerBottom, ConstraintLayout clGoToHome, ConstraintLayout clShare, ImageView ivBackButton, ImageView ivHome, RecyclerView rvThemes, TextView tvSeeAll) {
        this.root = root;
        this.adsContainerBottom = adsContainerBottom;
        this.clGoToHome = clGoToHome;
        this.clShare = clShare;
        this.ivBackButton = ivBackButton;
        this.ivHome = ivHome;
        this.rvThemes = rvThemes;
        this.tvSeeAll = tvSeeAll;
    }

    /**
     * Narrows the return type to ConstraintLayout, so callers get the concrete root without
     * casting.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
