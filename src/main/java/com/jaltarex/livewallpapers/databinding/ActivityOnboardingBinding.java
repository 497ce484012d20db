/*
 * Typed holder of activity_onboarding's views, filled through its constructor. Nothing is looked
 * up or checked here, so a null passed in stays null until it is first used. The pager and the
 * dots indicator are separate fields, so the indicator follows vpOnboarding's pages only once code
 * attaches it to the pager.
 */
package com.jaltarex.livewallpapers.databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.android.haki.ads.base.HakiAdView;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/** Binding of activity_onboarding. */
public final class ActivityOnboardingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final HakiAdView adsContainer;
    public final ConstraintLayout clNext;
    public final DotsIndicator indicator;
    public final TextView tvNext;
    public final ViewPager2 vpOnboarding;

    public ActivityOnboardingBinding(ConstraintLayout root, HakiAdView adsContainer, ConstraintLayout clNext, DotsIndicator indicator, TextView tvNext, ViewPager2 vpOnboarding) {
        this.root = root;
        this.adsContainer = adsContainer;
        this.clNext = clNext;
        this.indicator = indicator;
        this.tvNext = tvNext;
        this.vpOnboarding = vpOnboarding;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
