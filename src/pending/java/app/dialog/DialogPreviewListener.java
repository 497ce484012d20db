package app.dialog;

import android.view.View;

import androidx.lifecycle.t_2;

import app.wallpaper.ui.FluidActionHandler;
import app.wallpaper.ui.FluidAnalyticsAction;
import app.wallpaper.ui.PresetMenuContext;
import app.wallpaper.ui.SaveCustomPresetAction;

import com.android.haki.ads.base.AdType;
import com.jaltarex.livewallpapers.ui.screen.wallpaper.JaltaRexFragment;

import wh.c0_2;
import wh.l0_2;

/**
 * Button handler for the save-and-back dialog (WallpaperDialog mode 2). dialog.ctx must be a
 * PresetMenuContext, or the cast throws.
 */
public final class DialogPreviewListener implements View.OnClickListener {
    public final int mode;
    public final WallpaperDialog dialog;

    public DialogPreviewListener(WallpaperDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        WallpaperDialog dialog = this.dialog;
        switch (mode) {
            case 0:
                {
                    PresetMenuContext ctx = (PresetMenuContext) dialog.ctx;
                    JaltaRexFragment fragment = ctx.fragment;
                    // Unlike DialogActionListener, neither button here sets dialogActionTaken.
                    SaveCustomPresetAction action = new SaveCustomPresetAction(ctx.preset, fragment, 1);
                    // static reads kept for class initialisation
                    int screenId = JaltaRexFragment.screenId;
                    t_2 scope = c0_2.r(fragment);
                    ci.e_2 defaultDispatcher = l0_2.a;
                    // The save handler gets the fragment's scope, and the dialog is dismissed
                    // after the call returns.
                    y0.a_2.H(scope, ci.d_2.c, null, new FluidActionHandler(fragment, action, null), 2);
                    dialog.dismiss();
                    return;
                }
            default:
                {
                    JaltaRexFragment fragment = ((PresetMenuContext) dialog.ctx).fragment;
                    // The event name follows the sheet state: expanded gives "scPreview_Back",
                    // otherwise "scEdit_Back".
                    com.bumptech.glide.d_2.A(fragment.isSheetExpanded ? "scPreview_Back" : "scEdit_Back", AdType.INTERSTITIAL,
                            new FluidAnalyticsAction(fragment, 1), 4);
                    dialog.dismiss();
                    return;
                }
        }
    }
}
