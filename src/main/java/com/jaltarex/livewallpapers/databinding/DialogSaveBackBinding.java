/*
 * Typed holder of dialog_save_back's ConstraintLayout root and two TextViews. The fields are set
 * once and checked for nothing, so a null passed in only fails when it is first used.
 */
package com.jaltarex.livewallpapers.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of dialog_save_back (app.dialog.SaveBackInflater fills it). */
public final class DialogSaveBackBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView tvBackNow;
    public final TextView tvSaveBack;

    public DialogSaveBackBinding(ConstraintLayout root, TextView tvBackNow, TextView tvSaveBack) {
        this.root = root;
        this.tvBackNow = tvBackNow;
        this.tvSaveBack = tvSaveBack;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
