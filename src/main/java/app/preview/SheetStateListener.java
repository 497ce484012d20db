/*
 * Bottom-sheet callback that resets screen state once the sheet becomes hidden. For type 0 it
 * empties the preview container and launches PreviewStateUpdater with LoadState.NONE on the view
 * model's scope. For any other type it sets the preset view model's modeState to TabType.NONE.
 * onSlide does nothing.
 */
package app.preview;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.jaltarex.livewallpapers.ui.screen.preview.PreviewFragment;
import com.jaltarex.livewallpapers.ui.screen.wallpaper.JaltaRexFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.ui2.BaseBindingFragment;
import app.wallpaper.ui.PresetViewModel;
import app.wallpaper.ui.TabType;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Shared by PreviewFragment (type 0) and JaltaRexFragment (any other type). target must be
 * that fragment's class, or the cast fails.
 */
public final class SheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
    /**
     * Picks the branch in onStateChanged and so decides which cast is applied to target.
     */
    public final int type;
    public final BaseBindingFragment target;

    public SheetStateListener(BaseBindingFragment target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onSlide(View bottomSheet, float slideOffset) {
    }

    @Override
    public final void onStateChanged(View bottomSheet, int state) {
        BaseBindingFragment bindingFragment = this.target;

        switch (this.type) {
            case 0:
                // Only STATE_HIDDEN triggers work; dragging, collapsing or expanding changes
                // nothing.
                if (state == BottomSheetBehavior.STATE_HIDDEN) {
                    PreviewFragment previewFragment = (PreviewFragment) bindingFragment;
                    // The container is emptied directly, before the coroutine that resets the load
                    // state is launched.
                    PreviewFragment.getBinding(previewFragment).container.removeAllViews();
                    PreviewViewModel viewModel = previewFragment.getViewModel();
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PreviewStateUpdater(viewModel, LoadState.NONE, null));
                }
                return;

            default:
                if (state == BottomSheetBehavior.STATE_HIDDEN) {
                    JaltaRexFragment wallpaperFragment = (JaltaRexFragment) bindingFragment;
                    PresetViewModel viewModel = wallpaperFragment.getViewModel();
                    // Unlike type 0, the reset here is a direct assignment with no coroutine.
                    viewModel.modeState.setValue(TabType.NONE);
                }
                return;
        }
    }
}
