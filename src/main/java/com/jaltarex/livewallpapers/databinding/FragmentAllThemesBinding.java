/*
 * Binds fragment_all_themes. inflate builds the layout, attaches it when asked, looks up four
 * required views and casts them into a binding that exposes them as final fields.
 */
package com.jaltarex.livewallpapers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.jaltarex.livewallpapers.ui.custom.fluids.FluidsSurfaceView;
import com.magicfluids.jaltarex.livewallpaper.R;

/** Binding of fragment_all_themes. */
public final class FragmentAllThemesBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView themesList;
    public final FluidsSurfaceView surface;
    public final TextView prevButton;
    public final TextView nextButton;

    public FragmentAllThemesBinding(ConstraintLayout root, RecyclerView themesList, FluidsSurfaceView surface, TextView prevButton, TextView nextButton) {
        this.root = root;
        this.themesList = themesList;
        this.surface = surface;
        this.prevButton = prevButton;
        this.nextButton = nextButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    /** Inflates the layout; a missing view raises NullPointerException naming its resource. */
    public static FragmentAllThemesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent without attaching lets the root take layout params from its layout_
        // attributes. addView below does the attaching, so parent must not be null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_all_themes, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The order of ids sets each view's index in views, and the casts in the return rely on
        // it: index 0 is a RecyclerView, 1 a FluidsSurfaceView, 2 and 3 TextViews.
        int[] ids = {R.id.themesList, R.id.surface, R.id.prevButton, R.id.nextButton};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // A missing id stops the loop with a NullPointerException whose message carries the
            // resource name, for example one ending in id/surface.
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // A view whose type differs from the one its index expects throws ClassCastException here.
        return new FragmentAllThemesBinding((ConstraintLayout) root, (RecyclerView) views[0], (FluidsSurfaceView) views[1], (TextView) views[2], (TextView) views[3]);
    }
}
