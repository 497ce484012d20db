/*
 * Makes configTab, tvTitle and tvApplyButton visible when an animation starts, and does nothing at
 * any other point.
 */
package app.wallpaper.ui;

import android.animation.Animator;
import android.view.View;

import databinding.FragmentFluidWallpaperBinding;

public final class ShowViewsListener implements Animator.AnimatorListener {
    public final FragmentFluidWallpaperBinding binding;

    public ShowViewsListener(FragmentFluidWallpaperBinding binding) {
        this.binding = binding;
    }

    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
    }

    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        // Views left GONE by an earlier PreviewVisibilityListener would otherwise fade in while
        // hidden; that listener hides them again at the end when the preview is on.
        FragmentFluidWallpaperBinding binding = this.binding;
        binding.configTab.setVisibility(View.VISIBLE);
        binding.tvTitle.setVisibility(View.VISIBLE);
        binding.tvApplyButton.setVisibility(View.VISIBLE);
    }
}
