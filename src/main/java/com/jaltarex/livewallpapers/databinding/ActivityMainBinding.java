/*
 * Keeps typed references to activity_main's views. The two ad slots differ in type:
 * adsContainerBottom is a HakiAdView and adsContainerTop is a plain FrameLayout, so only the
 * bottom slot offers HakiAdView's methods. getRoot returns the same ConstraintLayout object that
 * was passed to the constructor.
 */
package com.jaltarex.livewallpapers.databinding;

import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.android.haki.ads.base.HakiAdView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

/** Binding of activity_main. */
public final class ActivityMainBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final HakiAdView adsContainerBottom;
    public final FrameLayout adsContainerTop;
    public final BottomNavigationView bottomNavigationView;
    public final ConstraintLayout clBottomNavView;

    public ActivityMainBinding(ConstraintLayout root, HakiAdView adsContainerBottom, FrameLayout adsContainerTop, BottomNavigationView bottomNavigationView, ConstraintLayout clBottomNavView) {
        this.root = root;
        this.adsContainerBottom = adsContainerBottom;
        this.adsContainerTop = adsContainerTop;
        this.bottomNavigationView = bottomNavigationView;
        this.clBottomNavView = clBottomNavView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
