package com.jaltarex.livewallpapers.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of item_language. */
public final class ItemLanguageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clLanguageItem;
    public final ImageView ivLanguageFlag;
    public final TextView tvLanguageName;

    public ItemLanguageBinding(ConstraintLayout root, ConstraintLayout clLanguageItem, ImageView ivLanguageFlag, TextView tvLanguageName) {
        this.root = root;
        this.clLanguageItem = clLanguageItem;
        this.ivLanguageFlag = ivLanguageFlag;
        this.tvLanguageName = tvLanguageName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
