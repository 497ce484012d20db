/*
 * One Function1 class serves several preview-screen callbacks, and the type given at construction
 * chooses which. Types 0 to 5 take an AdSession, reject null, and then act. They pop back,
 * navigate to the fluid or fullscreen screen with the current preset id, show a toast, or start a
 * favourite-sync coroutine before navigating. Any other type takes a Preset and hands a
 * theme-click action to AdEventHelper with an interstitial ad type. Every branch returns Unit.
 */
package app.preview;

import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import com.android.haki.ads.base.AdType;
import com.jaltarex.livewallpapers.ui.screen.preview.PreviewFragment;
import com.magicfluids.jaltarex.livewallpaper.R;

import java.util.HashMap;

import navutil.FragmentNavigation;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineStart;

import ads.inline.AdSession;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import androidx.navigation.NavController;
import preset.Preset;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import app.ads.ActionDispatcher;

public final class PreviewClickHandler implements Function1 {
    /**
     * Fixed at construction, so one instance always takes the same branch of invoke.
     */
    public final int type;
    /**
     * The screen whose navigation controller, view model and context every branch uses.
     */
    public final PreviewFragment fragment;

    public PreviewClickHandler(PreviewFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int kind = this.type;
        int id;

        PreviewFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                AdSession event = (AdSession) obj;
                Intrinsics.checkNotNullParameter(event, "it");

                // safeNavController is given the preview destination id; when it returns null the
                // click has no effect beyond returning Unit.
                NavController controller = FragmentNavigation.safeNavController(fragment, R.id.previewFragment);
                if (controller != null) {
                    controller.popBackStack();
                }

                return unit;
            }

            case 1: {
                AdSession it = (AdSession) obj;
                Intrinsics.checkNotNullParameter(it, "it");

                NavController navController = FragmentNavigation.safeNavController(fragment, R.id.previewFragment);
                if (navController != null) {
                    ActionToFluidFragmentArgs navDirections = new ActionToFluidFragmentArgs();
                    Preset preset = (Preset) fragment.getViewModel().presetFlow.getValue();
                    // Falls back to preset id 1 while the view model holds no preset. For example,
                    // a loaded preset with id 7 sends presetId 7.
                    id = preset != null ? preset.id : 1;
                    HashMap hashMap = navDirections.arguments;
                    hashMap.put("presetId", id);
                    navController.navigate(navDirections);
                }

                return unit;
            }

            case 2: {
                AdSession it = (AdSession) obj;
                Intrinsics.checkNotNullParameter(it, "it");

                NavController navController = FragmentNavigation.safeNavController(fragment, R.id.previewFragment);
                if (navController != null) {
                    // Same steps as type 1, but the directions lead to the fullscreen screen.
                    ActionToFullscreenFragmentArgs navDirections = new ActionToFullscreenFragmentArgs();
                    Preset preset = (Preset) fragment.getViewModel().presetFlow.getValue();
                    id = preset != null ? preset.id : 1;
                    HashMap hashMap = navDirections.arguments;
                    // The id goes into the directions' argument map under presetId, which navigate
                    // passes on with the directions.
                    hashMap.put("presetId", id);

                    navController.navigate(navDirections);
                }

                return unit;
            }

            case 3: {
                AdSession it = (AdSession) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                NavController navController = FragmentNavigation.safeNavController(fragment, R.id.previewFragment);
                if (navController != null) {
                    ActionToFluidFragmentArgs navDirections = new ActionToFluidFragmentArgs();
                    Preset preset = (Preset) fragment.getViewModel().presetFlow.getValue();
                    id = preset != null ? preset.id : 1;
                    HashMap hashMap = navDirections.arguments;
                    hashMap.put("presetId", id);
                    // Same as type 1, plus isCreateNew set to true, so the fluid screen gets both
                    // arguments.
                    hashMap.put("isCreateNew", true);
                    navController.navigate(navDirections);
                }

                return unit;
            }

            case 4: {
                AdSession event = (AdSession) obj;

                Intrinsics.checkNotNullParameter(event, "it");
                // Shows a fixed short toast; this type performs no navigation.
                Toast.makeText(fragment.getContext(), "Coming soon", Toast.LENGTH_SHORT).show();

                return unit;
            }

            case 5: {
                AdSession ad = (AdSession) obj;

                Intrinsics.checkNotNullParameter(ad, "ad");
                PreviewViewModel viewModel = fragment.getViewModel();
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                // The coroutine runs on the IO dispatcher in the view model's scope and is not
                // awaited. Navigation below proceeds at once, and the coroutine is cancelled only
                // if that scope is cancelled.
                BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new FavoriteSyncUpdater(viewModel, null));

                NavController navController = FragmentNavigation.safeNavController(fragment, R.id.previewFragment);
                if (navController != null) {
                    ActionToFluidFragmentArgs navDirections = new ActionToFluidFragmentArgs();
                    Preset preset = (Preset) fragment.getViewModel().presetFlow.getValue();
                    id = preset != null ? preset.id : 1;
                    HashMap hashMap = navDirections.arguments;
                    hashMap.put("presetId", id);
                    navController.navigate(navDirections);
                }

                return unit;
            }

            default: {
                // Any type outside 0 to 5 lands here, so obj must be a Preset or the cast fails.
                Preset preset = (Preset) obj;
                // Acts only while the fragment has an activity; otherwise the preset click is
                // dropped. The ActionDispatcher carries the fragment and the preset.
                if (this.fragment.getActivity() != null)
                    com.bumptech.glide.AdEventHelper.showAdThen("scPreview_Theme_Click", AdType.INTERSTITIAL, new ActionDispatcher(13, this.fragment, preset), 4);

                return unit;
            }
        }
    }
}
