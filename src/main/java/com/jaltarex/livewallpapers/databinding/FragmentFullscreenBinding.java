/*
 * Binds fragment_fullscreen. inflate builds the layout, attaches it when asked, looks up its three
 * required views and casts them into a binding that keeps them as final fields.
 */
package com.jaltarex.livewallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.android.haki.ads.base.HakiAdView;
import com.jaltarex.livewallpapers.ui.custom.fluids.FluidsSurfaceView;
import com.magicfluids.jaltarex.livewallpaper.R;

/** Binding of fragment_fullscreen. */
public final class FragmentFullscreenBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final FluidsSurfaceView vlGlSurfaceId;
    public final ImageView vlGoBackId;
    public final HakiAdView customAdViewContainerId;

    public FragmentFullscreenBinding(ConstraintLayout root, FluidsSurfaceView vlGlSurfaceId, ImageView vlGoBackId, HakiAdView customAdViewContainerId) {
        this.root = root;
        this.vlGlSurfaceId = vlGlSurfaceId;
        this.vlGoBackId = vlGoBackId;
        this.customAdViewContainerId = customAdViewContainerId;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /** Inflates the layout; a missing view raises NullPointerException naming its resource. */
    public static FragmentFullscreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching gives the root layout params from its layout_
        // attributes. The attaching happens through addView below, so parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_fullscreen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The positions in ids are the indexes the final casts read: 0 is the FluidsSurfaceView, 1
        // the ImageView and 2 the HakiAdView, so reordering one without the other breaks the
        // casts.
        int[] ids = {R.id.vlGlSurfaceId, R.id.vlGoBackId, R.id.customAdViewContainerId};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // A lookup that returns null ends inflation with a NullPointerException naming the
            // resource, for example one ending in id/vlGoBackId.
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // A view whose type differs from its expected cast throws ClassCastException, and a root
        // that is not a ConstraintLayout does the same.
        return new FragmentFullscreenBinding((ConstraintLayout) root, (FluidsSurfaceView) views[0], (ImageView) views[1], (HakiAdView) views[2]);
    }
}
