package app.preview;

// The JaltaRex type (any type but 0) of app/preview/SheetStateListener, waiting here for its
// screen; type 0 (preview) already builds in src/main. Merge the two when the screen comes.

import android.view.View;

import androidx.lifecycle.e1_2;

import com.jaltarex.livewallpapers.ui.screen.preview.PreviewFragment;
import com.jaltarex.livewallpapers.ui.screen.wallpaper.JaltaRexFragment;

import app.ui2.BaseBindingFragment;
import launching.CoroutineLauncher;
import sheets.SheetCallback;
import wallpaper.WallpaperSheetMode;
import wallpaper.WallpaperViewModel;

/**
 * Shared by PreviewFragment (type 0) and JaltaRexFragment (any other type). target must be
 * that fragment's class, or the cast fails.
 */
public final class SheetStateListener extends SheetCallback {
    public final int type;
    public final BaseBindingFragment target;

    public SheetStateListener(BaseBindingFragment target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Nothing happens when the sheet is ready; only state changes act.
     */
    @Override
    public final void onSheetReady(View bottomSheet) {
    }

    @Override
    public final void onStateChanged(int state, View bottomSheet) {
        BaseBindingFragment bindingFragment = this.target;

        switch (this.type) {
            case 0:
                // Only state 5 acts. The views are removed at once, while the mode reset runs in a
                // coroutine.
                if (state == 5) {
                    PreviewFragment previewFragment = (PreviewFragment) bindingFragment;
                    PreviewFragment.bindingOf(previewFragment).sheetContent.removeAllViews();
                    PreviewViewModel viewModel = previewFragment.getViewModel();
                    SheetMode mode = SheetMode.NONE;
                    CoroutineLauncher.launch(e1_2.f(viewModel), null, null, new SheetModeJob(viewModel, mode, null), 3);
                }
                return;

            default:
                if (state == 5) {
                    JaltaRexFragment wallpaperFragment = (JaltaRexFragment) bindingFragment;
                    int wallpaperStable = JaltaRexFragment.STABLE;
                    WallpaperViewModel viewModel = wallpaperFragment.getViewModel();
                    WallpaperSheetMode mode = WallpaperSheetMode.NONE;
                    // The wallpaper branch sets the mode directly, without a coroutine.
                    viewModel.sheetMode.j(mode);
                }
                return;
        }
    }
}
