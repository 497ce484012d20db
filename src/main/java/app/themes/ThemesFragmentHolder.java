/*
 * Wraps the themes fragment so adapter click listeners can reach it.
 */
package app.themes;

import com.jaltarex.livewallpapers.ui.screen.themes.ThemesFragment;

public final class ThemesFragmentHolder {
    public final ThemesFragment fragment;

    public ThemesFragmentHolder(ThemesFragment fragment) {
        this.fragment = fragment;
    }
}
