/*
 * Sets the final visibility of configTab, tvTitle and tvApplyButton once the preview animation
 * ends: GONE when the preview is shown and VISIBLE otherwise.
 */
package app.wallpaper.ui;

import android.animation.Animator;
import android.view.View;

import com.jaltarex.livewallpapers.ui.screen.wallpaper.JaltaRexFragment;

import databinding.FragmentFluidWallpaperBinding;

public final class PreviewVisibilityListener implements Animator.AnimatorListener {
    public final FragmentFluidWallpaperBinding binding;
    public final JaltaRexFragment fragment;
    /**
     * Fixed at construction from the flag value the animation used, so later flag changes do not
     * change this listener's result.
     */
    public final boolean showPreview;

    public PreviewVisibilityListener(FragmentFluidWallpaperBinding binding, boolean showPreview, JaltaRexFragment fragment) {
        this.binding = binding;
        this.showPreview = showPreview;
        this.fragment = fragment;
    }

    /**
     * Empty; a cancelled Animator still calls onAnimationEnd after this, so the visibility is set
     * on cancel as well.
     */
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.binding.configTab.setVisibility(this.showPreview ? View.GONE : View.VISIBLE);
        this.fragment.getBinding().tvTitle.setVisibility(this.showPreview ? View.GONE : View.VISIBLE);
        this.fragment.getBinding().tvApplyButton.setVisibility(this.showPreview ? View.GONE : View.VISIBLE);
    }

    public final void onAnimationRepeat(Animator animator) {
    }

    public final void onAnimationStart(Animator animator) {
    }
}
