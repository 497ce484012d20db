package app.preview;

import android.widget.Toast;

import androidx.lifecycle.e1_2;

import com.android.haki.ads.base.AdType;
import com.jaltarex.livewallpapers.ui.screen.preview.PreviewFragment;
import com.magicfluids.jaltarex.livewallpaper.R;

import java.util.HashMap;

import navutil.NavigationHelpers;

import core.Unit;

import coroutines.DispatcherRegistry;

import ads.AdEvent;
import functions.Function1;
import launching.CoroutineLauncher;
import navigation.Navigator;
import preset.Preset;
import schedulers.DefaultScheduler;
import schedulers.IoScheduler;
import scopes.ViewModelScope;
import settings.support.Intrinsics;
import tasks.DeferredAction;

/**
 * Ad-gated actions for PreviewFragment, with type picking the action. Types 0 to 5 receive an
 * AdEvent, and any other type receives a Preset.
 */
public final class PreviewClickHandler implements Function1 {
    public final int type;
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
                AdEvent event = (AdEvent) obj;
                int previewStable = PreviewFragment.STABLE;
                Intrinsics.checkNotNullParameter(event, "it");

                // Each navigating branch does nothing when no controller is found for
                // R.id.previewFragment.
                Navigator controller = NavigationHelpers.findNavController(fragment, R.id.previewFragment);
                if (controller != null) {
                    // Pops one entry off the back stack.
                    controller.popBack();
                }

                return unit;
            }

            case 1: {
                AdEvent it = (AdEvent) obj;
                int previewStable = PreviewFragment.STABLE;
                Intrinsics.checkNotNullParameter(it, "it");

                Navigator navController = NavigationHelpers.findNavController(fragment, R.id.previewFragment);
                if (navController != null) {
                    EditorDirections navDirections = new EditorDirections();
                    Preset preset = (Preset) fragment.getViewModel().presetSelection.current.getValue();
                    // With no preset selected, presetId falls back to 1.
                    id = preset != null ? preset.id : 1;
                    HashMap hashMap = navDirections.arguments;
                    hashMap.put("presetId", id);
                    navController.navigate(navDirections);
                }

                return unit;
            }

            case 2: {
                AdEvent it = (AdEvent) obj;
                int previewStable = PreviewFragment.STABLE;
                Intrinsics.checkNotNullParameter(it, "it");

                Navigator navController = NavigationHelpers.findNavController(fragment, R.id.previewFragment);
                if (navController != null) {
                    PresetDetailDirections navDirections = new PresetDetailDirections();
                    Preset preset = (Preset) fragment.getViewModel().presetSelection.current.getValue();
                    id = preset != null ? preset.id : 1;
                    HashMap hashMap = navDirections.arguments;
                    hashMap.put("presetId", id);

                    navController.navigate(navDirections);
                }

                return unit;
            }

            case 3: {
                AdEvent it = (AdEvent) obj;
                int previewStable = PreviewFragment.STABLE;
                Intrinsics.checkNotNullParameter(it, "it");
                Navigator navController = NavigationHelpers.findNavController(fragment, R.id.previewFragment);
                if (navController != null) {
                    EditorDirections navDirections = new EditorDirections();
                    Preset preset = (Preset) fragment.getViewModel().presetSelection.current.getValue();
                    id = preset != null ? preset.id : 1;
                    HashMap hashMap = navDirections.arguments;
                    hashMap.put("presetId", id);
                    // Same as type 1 plus isCreateNew = true, the only branch that sets it.
                    hashMap.put("isCreateNew", true);
                    navController.navigate(navDirections);
                }

                return unit;
            }

            case 4: {
                AdEvent event = (AdEvent) obj;
                int previewStable = PreviewFragment.STABLE;

                Intrinsics.checkNotNullParameter(event, "it");
                Toast.makeText(fragment.getContext(), "Coming soon", Toast.LENGTH_SHORT).show();

                return unit;
            }

            case 5: {
                AdEvent ad = (AdEvent) obj;
                int previewStable = PreviewFragment.STABLE;

                Intrinsics.checkNotNullParameter(ad, "ad");
                PreviewViewModel viewModel = fragment.getViewModel();
                ViewModelScope scope = e1_2.f(viewModel);
                DefaultScheduler defaultScheduler = DispatcherRegistry.DEFAULT;
                // The reward job is launched on the IO scheduler and not awaited, so navigation
                // follows at once.
                CoroutineLauncher.launch(scope, IoScheduler.INSTANCE, null, new AdRewardJob(viewModel, null), 2);

                Navigator navController = NavigationHelpers.findNavController(fragment, R.id.previewFragment);
                if (navController != null) {
                    EditorDirections navDirections = new EditorDirections();
                    Preset preset = (Preset) fragment.getViewModel().presetSelection.current.getValue();
                    id = preset != null ? preset.id : 1;
                    HashMap hashMap = navDirections.arguments;
                    hashMap.put("presetId", id);
                    navController.navigate(navDirections);
                }

                return unit;
            }

            default: {
                Preset preset = (Preset) obj;
                // Acts only while the fragment has an activity; otherwise the preset click is
                // dropped. The DeferredAction carries the fragment and the preset.
                if (this.fragment.getActivity() != null)
                    com.bumptech.glide.d_2.A("scPreview_Theme_Click", AdType.INTERSTITIAL, new DeferredAction(13, this.fragment, preset), 4);

                return unit;
            }
        }
    }
}
