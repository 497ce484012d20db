package com.jaltarex.livewallpapers.databinding;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of fragment_onboarding. */
public final class FragmentOnboardingBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivOnboardingBackground;
    public final TextView tvOnboardingDescription;

    public FragmentOnboardingBinding(ConstraintLayout root, ImageView ivOnboardingBackground, TextView tvOnboardingDescription) {
        this.root = root;
        this.ivOnboardingBackground = ivOnboardingBackground;
        this.tvOnboardingDescription = tvOnboardingDescription;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
