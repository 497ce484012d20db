package app.preview;

import android.view.View;

import androidx.annotation.NonNull;

import app.ui2.BaseBindingFragment;
import app.wallpaper.ui.TabType;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.jaltarex.livewallpapers.ui.screen.wallpaper.JaltaRexFragment;

/** TEMPORARY until h8's SheetStateListener is merged: the JaltaRex branch only. */
public final class SheetStateListener extends BottomSheetBehavior.BottomSheetCallback {
    public final int type;
    public final BaseBindingFragment target;

    public SheetStateListener(BaseBindingFragment target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onSlide(@NonNull View bottomSheet, float slideOffset) {
    }

    @Override
    public final void onStateChanged(@NonNull View bottomSheet, int state) {
        if (state == 5) {
            JaltaRexFragment wallpaperFragment = (JaltaRexFragment) this.target;
            wallpaperFragment.getViewModel().modeState.setValue(TabType.NONE);
        }
    }
}
