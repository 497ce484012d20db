/*
 * A view binding with a single view: inflate turns config_tabs into a TabHost, and getRoot hands
 * back that same TabHost.
 */
package tablayout;

import android.view.LayoutInflater;
import android.widget.TabHost;

import androidx.viewbinding.ViewBinding;

import com.magicfluids.jaltarex.livewallpaper.R;

/** Binding of config_tabs: the TabHost (tabHostInput2) of the tabbed settings pages. */
public final class WallpaperItemBinding implements ViewBinding {
    public final TabHost tabHost;

    public WallpaperItemBinding(TabHost tabHost) {
        this.tabHost = tabHost;
    }

    public static WallpaperItemBinding inflate(LayoutInflater inflater) {
        // No parent is given and attachToRoot is false, so the caller must add the root to a
        // container.
        return new WallpaperItemBinding((TabHost) inflater.inflate(R.layout.config_tabs, null, false));
    }

    @Override
    public TabHost getRoot() {
        return tabHost;
    }
}
