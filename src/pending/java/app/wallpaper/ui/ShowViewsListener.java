package app.wallpaper.ui;

import android.animation.Animator;

import app.databinding.ConfigGroup;

/**
 * Makes the panel, title and subtitle VISIBLE when an animation starts. This lets views left GONE
 * by an earlier run fade back in.
 */
public final class ShowViewsListener implements Animator.AnimatorListener {
    public final ConfigGroup binding;

    public ShowViewsListener(ConfigGroup configGroup) {
        this.binding = configGroup;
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
        ConfigGroup configGroup = this.binding;
        configGroup.panel.setVisibility(0);
        configGroup.titleText.setVisibility(0);
        configGroup.subtitle.setVisibility(0);
    }
}
