package app.ui2;

import androidx.recyclerview.widget.u1_2;

import c7.ItemQuateRenBinding;

import com.android.haki.ads.base.HakiAdView;

public final class AdViewHolder extends u1_2 {
    public final ItemQuateRenBinding adBinding;

    /**
     * rootView must be a HakiAdView, or the cast throws.
     */
    public AdViewHolder(ItemQuateRenBinding itemQuateRenBinding) {
        super((HakiAdView) itemQuateRenBinding.rootView);
        this.adBinding = itemQuateRenBinding;
    }
}
