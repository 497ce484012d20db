/*
 * Pairs the activity with the JaltaRexFragment for WallpaperDialog; FluidButtonClickListener
 * builds one for its action 0 dialog.
 */
package app.wallpaper.ui;

import androidx.fragment.app.FragmentActivity;

import com.jaltarex.livewallpapers.ui.screen.wallpaper.JaltaRexFragment;

public final class PresetMenuContext {
    public final FragmentActivity activity;
    public final JaltaRexFragment fragment;

    public PresetMenuContext(FragmentActivity activity, JaltaRexFragment fragment) {
        this.fragment = fragment;
        this.activity = activity;
    }
}
