package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** androidx's ViewBindings.findChildViewById under the name and argument order these files call it by. */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View findChildView(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    public static View findChildViewById(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
