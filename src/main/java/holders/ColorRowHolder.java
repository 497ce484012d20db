/*
 * Holds the views of one inflated settings row, so page builders can reach the row's root, caption
 * and slider without their own lookups. Two constructors cover the two root types. LinearLayout
 * rows fill both root and view, while the ConstraintLayout row leaves root null and sets only
 * view. inflate is the only path that inflates and checks views itself; constructor callers pass
 * views they have already found.
 */
package holders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.magicfluids.jaltarex.livewallpaper.R;

/**
 * The views of one settings row, for the row layouts the pages inflate: kind 2 config_checkbox
 * (switchButton, textView), 3 config_checked_color_button (checkColorButton, colorButton), 4
 * config_color_button (colorButton, textView), 6 config_switch (switchButton, textView), 7 tab_theme
 * (rvThemes, tvTitle) and, through inflate, config_seekbar (textView, seekBar).
 */
public final class ColorRowHolder {
    /** The row's root; null for kind 7, whose root is a ConstraintLayout (see getView). */
    public final LinearLayout root;
    /**
     * Set by both constructors, so code that needs the row's root for any kind should read this
     * rather than root.
     */
    public final ViewGroup view;
    public final View textView;
    /**
     * Non-null only for kind 0, the seekbar row.
     */
    public final View seekBar;
    public final int kind;

    /** first and second are the layout's two views, in the order the kind lists them (kind 0: textView, seekBar). */
    public ColorRowHolder(LinearLayout root, View first, View second, int kind) {
        this.root = root;
        this.view = root;
        this.kind = kind;
        // The seekbar row (kind 0) is (textView, seekBar); kinds 2, 4 and 6 have the caption second.
        this.textView = kind == 0 ? first : kind == 3 ? null : second;
        this.seekBar = kind == 0 ? second : null;
    }

    public ColorRowHolder(ConstraintLayout root, View rvThemes, View tvTitle, int kind) {
        this.root = null;
        this.view = root;
        this.kind = kind;
        this.textView = tvTitle;
        this.seekBar = null;
    }

    /** A seekbar row (config_seekbar). */
    public static ColorRowHolder inflate(LayoutInflater inflater) {
        // With a null parent no layout params are generated for the root, so the caller that adds
        // it to a parent supplies them.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.config_seekbar, null, false);
        View textView = root.findViewById(R.id.textView);
        View seekBar = root.findViewById(R.id.seekBar);
        if (textView == null || seekBar == null) {
            // When both views are missing, textView is the one named in the exception.
            int id = textView == null ? R.id.textView : R.id.seekBar;
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return new ColorRowHolder(root, textView, seekBar, 0);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public ViewGroup getView() {
        return view;
    }
}
