/*
 * Binds activity_splash, whose root holds one VideoView. inflate builds the layout and looks the
 * video view up, and it throws at once when the view is absent.
 */
package com.jaltarex.livewallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.VideoView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.magicfluids.jaltarex.livewallpaper.R;

/** Binding of activity_splash. */
public final class ActivitySplashBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final VideoView videoView;

    public ActivitySplashBinding(ConstraintLayout root, VideoView videoView) {
        this.root = root;
        this.videoView = videoView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static ActivitySplashBinding inflate(LayoutInflater inflater) {
        // With a null parent the root's layout_ attributes are not applied, so its layout params
        // come only from whoever adds it to a parent.
        View root = inflater.inflate(R.layout.activity_splash, null, false);
        VideoView videoView = ViewBindings.findChildViewById(root, R.id.videoView);
        if (videoView == null) {
            // The message names the missing resource in the form <package>:id/videoView.
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(R.id.videoView));
        }
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
        return new ActivitySplashBinding((ConstraintLayout) root, videoView);
    }
}
