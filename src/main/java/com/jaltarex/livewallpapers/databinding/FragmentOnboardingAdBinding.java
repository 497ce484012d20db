package com.jaltarex.livewallpapers.databinding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.android.haki.ads.base.HakiAdView;

/** Binding of fragment_onboarding_ad. */
public final class FragmentOnboardingAdBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final HakiAdView adsContainer;
    public final ImageView btnSkip;

    public FragmentOnboardingAdBinding(ConstraintLayout root, HakiAdView adsContainer, ImageView btnSkip) {
        this.root = root;
        this.adsContainer = adsContainer;
        this.btnSkip = btnSkip;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
