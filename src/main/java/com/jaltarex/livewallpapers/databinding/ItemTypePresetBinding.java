package com.jaltarex.livewallpapers.databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of item_type_preset. */
public final class ItemTypePresetBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clTypePreset;
    public final TextView tvTypePreset;

    public ItemTypePresetBinding(ConstraintLayout root, ConstraintLayout clTypePreset, TextView tvTypePreset) {
        this.root = root;
        this.clTypePreset = clTypePreset;
        this.tvTypePreset = tvTypePreset;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
