/*
 * Typed holder of dialog_save_apply's ConstraintLayout root and two TextViews. The fields are
 * final, so a binding keeps the views it was built with, and getRoot returns the root without a
 * cast.
 */
package com.jaltarex.livewallpapers.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of dialog_save_apply (app.dialog.SaveApplyInflater fills it). */
public final class DialogSaveApplyBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView tvApplyNow;
    public final TextView tvSaveApply;

    public DialogSaveApplyBinding(ConstraintLayout root, TextView tvApplyNow, TextView tvSaveApply) {
        this.root = root;
        this.tvApplyNow = tvApplyNow;
        this.tvSaveApply = tvSaveApply;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
