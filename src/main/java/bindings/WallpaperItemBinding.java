/*
 * Holds the views of a config spinner row: the label, the pager of values and its arrow indicator.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.jaltarex.livewallpapers.ui.custom.viewpager.ViewPagerArrowIndicator;

/** Binding of config_spinner: a label and a value pager between two arrows. */
public final class WallpaperItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final ViewPagerArrowIndicator spinnerIndicator;
    public final TextView textView;
    public final ViewPager viewPager;

    /**
     * kind is accepted but not stored.
     */
    public WallpaperItemBinding(LinearLayout root, ViewPagerArrowIndicator spinnerIndicator, TextView textView, ViewPager viewPager, int kind) {
        this.root = root;
        this.spinnerIndicator = spinnerIndicator;
        this.textView = textView;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        // The return type is narrowed to LinearLayout, which still satisfies ViewBinding's View
        // return.
        return root;
    }
}
