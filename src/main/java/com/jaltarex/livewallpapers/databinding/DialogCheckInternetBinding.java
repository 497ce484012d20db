/*
 * Typed holder of dialog_check_internet's ConstraintLayout root and its two TextViews. The fields
 * are final, so a binding always points at the views it was built with. getRoot returns that root
 * already typed.
 */
package com.jaltarex.livewallpapers.databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of dialog_check_internet. */
public final class DialogCheckInternetBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView tvQuitApp;
    public final TextView tvRetry;

    public DialogCheckInternetBinding(ConstraintLayout root, TextView tvQuitApp, TextView tvRetry) {
        this.root = root;
        this.tvQuitApp = tvQuitApp;
        this.tvRetry = tvRetry;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
