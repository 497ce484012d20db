/*
 * Typed holder of fragment_fluid's nine views, set once through the constructor, which checks none
 * of them for null. svConfig is a NestedScrollView, which accepts only one direct child, so views
 * must not be added to it directly. bottomSheet is a ConstraintLayout and vBottomSheetIndicator a
 * plain View. getRoot returns the root as a ConstraintLayout.
 */
package com.jaltarex.livewallpapers.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.android.haki.ads.base.HakiAdView;
import com.jaltarex.livewallpapers.ui.custom.fluids.FluidsSurfaceView;

/** Binding of fragment_fluid, the fluid editor. */
public final class FragmentFluidBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final HakiAdView adsContainerBottom;
    public final ConstraintLayout bottomSheet;
    public final FluidsSurfaceView fluidsSurfaceView;
    public final ImageView ivBack;
    public final LinearLayout llConfig;
    public final NestedScrollView svConfig;
    public final TextView tvApplyButton;
    public final View vBottomSheetIndicator;

    public FragmentFluidBinding(ConstraintLayout root, HakiAdView adsContainerBottom, ConstraintLayout bottomSheet,
            FluidsSurfaceView fluidsSurfaceView, ImageView ivBack, LinearLayout llConfig, NestedScrollView svConfig,
            TextView tvApplyButton, View vBottomSheetIndicator) {
        this.root = root;
        this.adsContainerBottom = adsContainerBottom;
        this.bottomSheet = bottomSheet;
        this.fluidsSurfaceView = fluidsSurfaceView;
        this.ivBack = ivBack;
        this.llConfig = llConfig;
        this.svConfig = svConfig;
        this.tvApplyButton = tvApplyButton;
        this.vBottomSheetIndicator = vBottomSheetIndicator;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
