/*
 * Holds the views of activity_language so code reaches them without lookups. getRoot narrows
 * ViewBinding's View to AutoInsetsConstraintLayout, so callers get the typed root without a cast.
 * The constructor stores what it is given and checks nothing, so every view passed must come from
 * the same inflated layout.
 */
package com.jaltarex.livewallpapers.databinding;

import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.android.haki.ads.base.HakiAdView;
import com.jaltarex.livewallpapers.views.layout.AutoInsetsConstraintLayout;

/** Binding of activity_language. */
public final class ActivityLanguageBinding implements ViewBinding {
    public final AutoInsetsConstraintLayout root;
    public final HakiAdView adsContainer;
    public final ImageView ivBackButton;
    public final ImageView ivTick;
    public final RecyclerView rvLanguages;

    public ActivityLanguageBinding(AutoInsetsConstraintLayout root, HakiAdView adsContainer, ImageView ivBackButton, ImageView ivTick, RecyclerView rvLanguages) {
        this.root = root;
        this.adsContainer = adsContainer;
        this.ivBackButton = ivBackButton;
        this.ivTick = ivTick;
        this.rvLanguages = rvLanguages;
    }

    @Override
    public AutoInsetsConstraintLayout getRoot() {
        return root;
    }
}
