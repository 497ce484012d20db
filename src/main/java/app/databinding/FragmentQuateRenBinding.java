/*
 * Holds the views of the choose-fluid screen so that code reaches them by field rather than by
 * findViewById. These are the root layout, the top and bottom HakiAdView slots, the back button
 * and the fluid list.
 */
package app.databinding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.android.haki.ads.base.HakiAdView;

/** Binding of fragment_choose_fluid, filled by app.quateren.FluidBindingInflater. */
public final class FragmentQuateRenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final HakiAdView adsContainerBottom;
    public final HakiAdView adsContainerTop;
    public final ImageView ivBack;
    public final RecyclerView rvFluids;

    /**
     * Stores the views as given, with no null checks, so the inflater must pass each one.
     */
    public FragmentQuateRenBinding(ConstraintLayout root, HakiAdView adsContainerBottom, HakiAdView adsContainerTop, ImageView ivBack, RecyclerView rvFluids) {
        this.root = root;
        this.adsContainerBottom = adsContainerBottom;
        this.adsContainerTop = adsContainerTop;
        this.ivBack = ivBack;
        this.rvFluids = rvFluids;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
