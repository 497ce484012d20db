/*
 * Typed holder of dialog_unlock_theme, whose root is a CardView, not a ConstraintLayout. getRoot
 * returns it as a CardView, and the other field is an AppCompatTextView.
 */
package com.jaltarex.livewallpapers.databinding;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** Binding of dialog_unlock_theme. */
public final class DialogUnlockThemeBinding implements ViewBinding {
    public final CardView root;
    public final AppCompatTextView tvWatchAds;

    public DialogUnlockThemeBinding(CardView root, AppCompatTextView tvWatchAds) {
        this.root = root;
        this.tvWatchAds = tvWatchAds;
    }

    @Override
    public CardView getRoot() {
        return root;
    }
}
