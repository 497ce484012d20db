package com.jaltarex.livewallpapers.databinding;

import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of fragment_games. */
public final class GamesBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView ivColorBall;
    public final ImageView ivFluidBall;

    public GamesBinding(ConstraintLayout root, ImageView ivColorBall, ImageView ivFluidBall) {
        this.root = root;
        this.ivColorBall = ivColorBall;
        this.ivFluidBall = ivFluidBall;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
