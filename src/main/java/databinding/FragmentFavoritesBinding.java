/*
 * Holds the favourites screen's views in public final fields. inflate builds the layout and
 * attaches it if asked. It then looks up each required child by id and stops at the first one that
 * is missing, so the constructor only ever gets a full set.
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

/** Binding of fragment_favorites: the list, its empty view, the settings and new buttons. */
public final class FragmentFavoritesBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final TextView emptyView;
    public final RecyclerView presetList;
    public final ImageView slTablayoutLoveLiveId;
    public final TextView slTablayoutEditId;

    public FragmentFavoritesBinding(ConstraintLayout root, TextView emptyView, RecyclerView presetList, ImageView slTablayoutLoveLiveId, TextView slTablayoutEditId) {
        this.root = root;
        this.emptyView = emptyView;
        this.presetList = presetList;
        this.slTablayoutLoveLiveId = slTablayoutLoveLiveId;
        this.slTablayoutEditId = slTablayoutEditId;
    }

    public static FragmentFavoritesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is passed in, so the root gets the parent's layout params, but attachToRoot
        // is false and attaching is done by hand on the next line. With attachToParent true and a
        // null parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_favorites, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The ids must stay in the same order as the casts in the return below: views[0] becomes
        // emptyView, views[1] presetList, views[2] slTablayoutLoveLiveId and views[3]
        // slTablayoutEditId. Reordering one list without the other casts the wrong view.
        int[] ids = {R.id.emptyView, R.id.presetList, R.id.slTablayoutLoveLiveId, R.id.slTablayoutEditId};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(ids[i], root);
            // The loop ends at the first missing id, so the message names only that id, using its
            // full resource name.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        // Each cast throws ClassCastException if the layout's root or a child has a different type
        // from its field.
        return new FragmentFavoritesBinding((ConstraintLayout) root, (TextView) views[0], (RecyclerView) views[1], (ImageView) views[2], (TextView) views[3]);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
