/*
 * A Kotlin one-argument callback whose behavior depends on classId. With 0 it applies a preset
 * type filter; with any other value it handles the premium entry after an ad session. Both
 * branches return Unit, as Function1 callers expect.
 */
package app.themes;

import android.content.Context;

import androidx.lifecycle.ViewModelKt;
import androidx.navigation.NavController;

import app.tasks.AppUtilsKt;
import ads.inline.AdSession;

import com.jaltarex.livewallpapers.ui.screen.themes.ThemesFragment;
import com.magicfluids.jaltarex.livewallpaper.R;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import navutil.FragmentNavigation;

import premium.PremiumManager;

import preset.PresetType;

public final class ThemesPremiumCallback implements Function1 {
    public final int classId;
    public final ThemesFragment fragment;

    public ThemesPremiumCallback(ThemesFragment themesFragment, int classId) {
        this.classId = classId;
        this.fragment = themesFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.classId) {
            case 0:
                // The argument type must match the branch; any other type fails this cast with
                // ClassCastException.
                PresetType presetType = (PresetType) obj;
                Intrinsics.checkNotNullParameter(presetType, "it");
                ThemesFragment themesFragment = this.fragment;
                ThemesViewModel themesViewModel = themesFragment.getViewModel();
                // The items are built on the calling thread before the coroutine starts, so the IO
                // work receives a finished list.
                ArrayList items = themesViewModel.buildItems(presetType);
                CoroutineScope scope = ViewModelKt.getViewModelScope(themesViewModel);
                // Runs in the view model's scope on the IO dispatcher, so the work is cancelled
                // when the view model is cleared.
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, (s, cont) -> PresetFilterUpdaterKt.updatePresetFilter(themesViewModel, presetType, items, cont));
                return Unit.INSTANCE;
            default:
                AdSession adSession = (AdSession) obj;
                // The session is only checked for null; the decision below depends on premium
                // status alone.
                Intrinsics.checkNotNullParameter(adSession, "it");
                if (PremiumManager.INSTANCE.isPremium()) {
                    Context context = this.fragment.getContext();
                    // The fragment may be detached by the time the callback runs, in which case no
                    // toast is shown.
                    if (context != null) {
                        String string = this.fragment.getString(R.string.txt_premium_member_title);
                        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                        AppUtilsKt.showToast(context, string);
                    }
                } else {
                    NavController navController = FragmentNavigation.safeNavController(this.fragment, R.id.themesFragment);
                    if (navController != null) {
                        // Navigates only when a controller is returned for the themes destination.
                        navController.navigate(R.id.premiumFragment, null, null);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
