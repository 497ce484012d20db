/*
 * Typed holder of dialog_rating's EditText, RatingBar and TextView under a ConstraintLayout root.
 * References are final and set once by the constructor, which checks none of them, so each one
 * must come from the same inflated dialog_rating.
 */
package com.jaltarex.livewallpapers.databinding;

import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of dialog_rating. */
public final class DialogRatingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText etFeedback;
    public final RatingBar rbRate;
    public final TextView tvSubmit;

    public DialogRatingBinding(ConstraintLayout root, EditText etFeedback, RatingBar rbRate, TextView tvSubmit) {
        this.root = root;
        this.etFeedback = etFeedback;
        this.rbRate = rbRate;
        this.tvSubmit = tvSubmit;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
