/*
 * Typed holder of fragment_created's seven views, all set once through the constructor and never
 * looked up here. tvHome is an ImageView, not a TextView, so code must treat it as an image.
 * tvApply and tvCreateMore are the TextViews, and getRoot returns the ConstraintLayout root.
 */
package com.jaltarex.livewallpapers.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.haki.ads.base.HakiAdView;
import com.jaltarex.livewallpapers.ui.custom.fluids.FluidsSurfaceView;

/** Binding of fragment_created, the screen of a just-saved custom preset. */
public final class FragmentCreatedBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final HakiAdView adsContainer;
    public final FluidsSurfaceView fluidsSurfaceView;
    public final ImageView ivBack;
    public final TextView tvApply;
    public final TextView tvCreateMore;
    public final ImageView tvHome;

    public FragmentCreatedBinding(ConstraintLayout root, HakiAdView adsContainer, FluidsSurfaceView fluidsSurfaceView,
            ImageView ivBack, TextView tvApply, TextView tvCreateMore, ImageView tvHome) {
        this.root = root;
        this.adsContainer = adsContainer;
        this.fluidsSurfaceView = fluidsSurfaceView;
        this.ivBack = ivBack;
        this.tvApply = tvApply;
        this.tvCreateMore = tvCreateMore;
        this.tvHome = tvHome;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
