/*
 * One click listener class serves several buttons on the themes screen, with classId choosing the
 * action when the listener is built.
 */
package app.themes;

import android.content.Intent;
import android.view.View;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavController;

import com.bumptech.glide.AdEventHelper;
import com.jaltarex.livewallpapers.ui.screen.language.LanguageActivity;
import com.jaltarex.livewallpapers.ui.screen.themes.ThemesFragment;
import com.magicfluids.jaltarex.livewallpaper.R;

import navutil.FragmentNavigation;

public final class ThemesClickListener implements View.OnClickListener {
    public final int classId;
    public final ThemesFragment fragment;

    public ThemesClickListener(ThemesFragment themesFragment, int classId) {
        this.classId = classId;
        this.fragment = themesFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.classId) {
            // Premium button: after the ad step, ThemesPremiumCallback with id 1 takes its
            // non-zero branch, which shows a toast to premium users or opens the premium screen.
            case 0:
                AdEventHelper.showAdThen("scMainTheme_Premium_Click", null, new ThemesPremiumCallback(this.fragment, 1), 6);
                return;
            case 1:
                this.fragment.startActivity(new Intent(this.fragment.getContext(), LanguageActivity.class));
                return;
            default:
                // Any id other than 0 and 1 opens settings. Navigation is skipped when no
                // controller is returned for the themes destination.
                NavController navController = FragmentNavigation.safeNavController(this.fragment, R.id.themesFragment);
                if (navController != null) {
                    navController.navigate(new ActionOnlyNavDirections(R.id.action_themesFragment_to_settingsFragment));
                }
                return;
        }
    }
}
