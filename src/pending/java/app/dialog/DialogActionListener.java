package app.dialog;

import android.view.View;

import androidx.lifecycle.t_2;

import elnobex.HakiAdManager;

import app.wallpaper.ui.FluidActionHandler;
import app.wallpaper.ui.FluidAnalyticsAction;
import app.wallpaper.ui.PresetDialogContext;
import app.wallpaper.ui.SaveCustomPresetAction;

import com.android.haki.ads.base.AdType;
import com.jaltarex.livewallpapers.ui.screen.wallpaper.JaltaRexFragment;

import wh.c0_2;
import wh.l0_2;

/**
 * Button handler for the save-and-apply dialog (WallpaperDialog mode 1). dialog.ctx must be a
 * PresetDialogContext, or the cast throws.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final int mode;
    public final WallpaperDialog dialog;

    public DialogActionListener(WallpaperDialog dialog, int mode) {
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
                    PresetDialogContext ctx = (PresetDialogContext) dialog.ctx;
                    // Both buttons set dialogActionTaken on the ad session before acting.
                    HakiAdManager.get().getSession().dialogActionTaken = true;
                    JaltaRexFragment fragment = ctx.fragment;
                    SaveCustomPresetAction action = new SaveCustomPresetAction(ctx.preset, fragment, 0);
                    // static reads kept for class initialisation
                    int screenId = JaltaRexFragment.screenId;
                    t_2 scope = c0_2.r(fragment);
                    ci.e_2 defaultDispatcher = l0_2.a;
                    // The save handler is handed off with the fragment's scope, and the dialog is
                    // dismissed afterwards in the same click.
                    y0.a_2.H(scope, ci.d_2.c, null, new FluidActionHandler(fragment, action, null), 2);
                    dialog.dismiss();
                    return;
                }
            default:
                {
                    PresetDialogContext ctx = (PresetDialogContext) dialog.ctx;
                    HakiAdManager.get().getSession().dialogActionTaken = true;
                    int screenId = JaltaRexFragment.screenId;
                    // Sends "scEdit_Apply_Click" with the interstitial ad type, with variant 2 of
                    // the fragment's action.
                    com.bumptech.glide.d_2.A("scEdit_Apply_Click", AdType.INTERSTITIAL, new FluidAnalyticsAction(ctx.fragment, 2), 4);
                    dialog.dismiss();
                    return;
                }
        }
    }
}
