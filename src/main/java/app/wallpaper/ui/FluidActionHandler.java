/*
 * Runs a follow-up action once an AdSession callback arrives, picked by an actionId fixed at
 * construction. Every branch first rejects a null AdSession through checkNotNullParameter, works
 * only on the fragment it holds, and returns Unit. The apply path copies and saves the fragment's
 * Config, flags the shared config for reload, starts the launcher and then updates the native
 * side.
 */
package app.wallpaper.ui;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.widget.Toast;

import app.fluid.ConfigLoader;
import navutil.FragmentNavigation;
import androidx.navigation.NavController;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.jvm.functions.Function1;

import com.jaltarex.livewallpapers.services.WallpaperService;
import com.jaltarex.livewallpapers.ui.screen.wallpaper.JaltaRexFragment;
import com.magicfluids.Config;
import com.magicfluids.NativeInterface;
import com.magicfluids.jaltarex.livewallpaper.R;

import ads.inline.AdSession;

import kotlin.Unit;

public final class FluidActionHandler implements Function1 {
    /**
     * Cases 0 and 1 have their own branches, and every other value takes the apply path.
     */
    public final int actionId;
    public final JaltaRexFragment fragment;

    public FluidActionHandler(JaltaRexFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Unit unit = Unit.INSTANCE;
        JaltaRexFragment jaltaRexFragment = this.fragment;
        // Ad callbacks: 0 toggles the preview, 1 navigates up, the rest applies the config as live wallpaper
        switch (this.actionId) {
            case 0:
                AdSession adSession = (AdSession) value;
                Intrinsics.checkNotNullParameter(adSession, "it");
                MutableStateFlow showPreview = jaltaRexFragment.getViewModel().showPreview;
                // Writes the negation of the current value, so false becomes true and true becomes
                // false; collectors of showPreviewFlow see each change because it wraps the same
                // flow.
                showPreview.setValue(!((Boolean) showPreview.getValue()));
                return unit;
            case 1:
                AdSession adSession2 = (AdSession) value;
                Intrinsics.checkNotNullParameter(adSession2, "it");
                NavController navController = FragmentNavigation.safeNavController(jaltaRexFragment, R.id.jaltaRexFragment);
                // When safeNavController yields null, no navigation is attempted and the screen
                // stays as it is.
                if (navController != null) {
                    navController.navigateUp();
                }
                return unit;
            default:
                AdSession adSession3 = (AdSession) value;
                Intrinsics.checkNotNullParameter(adSession3, "it");
                jaltaRexFragment.getClass();
                Config config = jaltaRexFragment.config;
                Config current = Config.LWPCurrent;
                // The edited values are copied into the shared Config.LWPCurrent and that object
                // is saved before the launch below, so the stored preset already holds the edits
                // when the launcher starts.
                current.copyValuesFrom(config);
                Context context = jaltaRexFragment.getContext();
                Intrinsics.checkNotNullExpressionValue(current, "LWPCurrent");
                ConfigLoader.savePresetToPrefs(context, current);
                Config reloadConfig = Config.LWPCurrent;
                reloadConfig.ReloadRequired = true;
                reloadConfig.ReloadRequiredPreview = true;
                try {
                    jaltaRexFragment.imagePickerLauncher.launch(WallpaperService.class.getName());
                } catch (Exception e) {
                    Toast.makeText(jaltaRexFragment.getContext(), "error:" + jaltaRexFragment.getText(R.string.not_supported), Toast.LENGTH_SHORT).show();
                }
                NativeInterface nativeInterface = jaltaRexFragment.nativeInterface;
                // Without a native interface on the fragment, the saved preset and the launch are
                // the only effects of this branch.
                if (nativeInterface != null) {
                    nativeInterface.updateConfig(jaltaRexFragment.config);
                }
                return unit;
        }
    }
}
