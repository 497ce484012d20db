package com.jaltarex.livewallpapers.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Binding of fragment_themes. */
public final class FragmentThemesBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clLanguage;
    public final ImageView ivLanguageFlag;
    public final ImageView ivMenu;
    public final ImageView ivPremium;
    public final RecyclerView rvWallpaper;
    public final RecyclerView rvWallpaperTab;
    public final TextView tvAppName;

    public FragmentThemesBinding(ConstraintLayout root, ConstraintLayout clLanguage, ImageView ivLanguageFlag, ImageView ivMenu, ImageView ivPremium, RecyclerView rvWallpaper, RecyclerView rvWallpaperTab, TextView tvAppName) {
        this.root = root;
        this.clLanguage = clLanguage;
        this.ivLanguageFlag = ivLanguageFlag;
        this.ivMenu = ivMenu;
        this.ivPremium = ivPremium;
        this.rvWallpaper = rvWallpaper;
        this.rvWallpaperTab = rvWallpaperTab;
        this.tvAppName = tvAppName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
