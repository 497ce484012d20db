package com.jaltarex.livewallpapers.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import com.android.haki.ads.base.HakiAdView;
import com.jaltarex.livewallpapers.ui.custom.fluids.FluidsSurfaceView;

/** Binding of fragment_preview. */
public final class PreviewBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final View contentView;
    public final View placeholderView;
    public final FluidsSurfaceView glPreview;
    public final ImageView ivBack;
    public final TextView tvFullscreen;
    public final ImageView favoriteIcon;
    public final FrameLayout flFluidTopping;
    public final FrameLayout flFluidMiddle;
    public final FrameLayout flFluidMiddleHero;
    public final FrameLayout flFluidBottom;
    public final FrameLayout flFluidLeft;
    public final FrameLayout flFluidRight;
    public final FrameLayout flFluidOverlay;
    public final TextView tbMenuFps;
    public final HakiAdView loBanner;
    public final FrameLayout loOptionsMenu;
    public final FrameLayout container;

    public PreviewBinding(CoordinatorLayout root, View contentView, View placeholderView, FluidsSurfaceView glPreview, ImageView ivBack, TextView tvFullscreen, ImageView favoriteIcon, FrameLayout flFluidTopping, FrameLayout flFluidMiddle, FrameLayout flFluidMiddleHero, FrameLayout flFluidBottom, FrameLayout flFluidLeft, FrameLayout flFluidRight, FrameLayout flFluidOverlay, TextView tbMenuFps, HakiAdView loBanner, FrameLayout loOptionsMenu, FrameLayout container) {
        this.root = root;
        this.contentView = contentView;
        this.placeholderView = placeholderView;
        this.glPreview = glPreview;
        this.ivBack = ivBack;
        this.tvFullscreen = tvFullscreen;
        this.favoriteIcon = favoriteIcon;
        this.flFluidTopping = flFluidTopping;
        this.flFluidMiddle = flFluidMiddle;
        this.flFluidMiddleHero = flFluidMiddleHero;
        this.flFluidBottom = flFluidBottom;
        this.flFluidLeft = flFluidLeft;
        this.flFluidRight = flFluidRight;
        this.flFluidOverlay = flFluidOverlay;
        this.tbMenuFps = tbMenuFps;
        this.loBanner = loBanner;
        this.loOptionsMenu = loOptionsMenu;
        this.container = container;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }
}
