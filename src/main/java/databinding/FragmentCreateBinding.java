/*
 * Inflates fragment_create and keeps typed references to its root and four child views. The static
 * inflate builds the tree, attaches it to the parent only on request, looks up each child by ID,
 * fails if any is absent, and hands all five to the constructor; getRoot returns the root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import app.util.ViewBindings;
import com.magicfluids.jaltarex.livewallpaper.R;

/** Binding of fragment_create: the guide image, the custom presets, the create and cancel buttons. */
public final class FragmentCreateBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView preview;
    public final RecyclerView list;
    public final TextView create;
    public final TextView cancel;

    public FragmentCreateBinding(ConstraintLayout root, ImageView preview, RecyclerView list, TextView create, TextView cancel) {
        this.root = root;
        this.preview = preview;
        this.list = list;
        this.create = create;
        this.cancel = cancel;
    }

    public static FragmentCreateBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the root by hand keeps the return value the layout's own
        // root, and parent may be null unless attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_create, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // This order sets the array indices that the constructor call below casts: preview 0, list
        // 1, create 2, cancel 3.
        int[] ids = {R.id.preview, R.id.list, R.id.create, R.id.cancel};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(ids[i], root);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new FragmentCreateBinding((ConstraintLayout) root, (ImageView) views[0], (RecyclerView) views[1], (TextView) views[2], (TextView) views[3]);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
