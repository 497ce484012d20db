/*
 * Handles the two buttons of the save-and-back WallpaperDialog (mode 2), whose ctx must be a
 * PresetMenuContext. Mode 0 saves a custom preset on the IO dispatcher in the fragment's lifecycle
 * scope and passes a FluidAnalyticsAction of kind 1 into the save. Any other mode shows an
 * interstitial ad, with an event name that depends on the fragment's sheet state, and gives
 * showAdThen a FluidActionHandler of kind 1. The dialog closes as soon as either path has started.
 */
package app.dialog;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.wallpaper.ui.FluidActionHandler;
import app.wallpaper.ui.FluidAnalyticsAction;
import app.wallpaper.ui.PresetMenuContext;
import app.wallpaper.ui.SaveCustomPresetAction;

import com.android.haki.ads.base.AdType;
import com.jaltarex.livewallpapers.ui.screen.wallpaper.JaltaRexFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class DialogPreviewListener implements View.OnClickListener {
    public final int mode;
    public final WallpaperDialog dialog;

    public DialogPreviewListener(WallpaperDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        WallpaperDialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                {
                    PresetMenuContext ctx = (PresetMenuContext) dialog.ctx;
                    JaltaRexFragment fragment = ctx.fragment;
                    // Unlike DialogActionListener, neither button here skips the next app-open ad.
                    FluidAnalyticsAction action = new FluidAnalyticsAction(ctx.activity, fragment, 1);
                    // The fragment's lifecycle scope cancels the save if the fragment is destroyed
                    // first. Dismissing the dialog does not cancel it.
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
                    BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveCustomPresetAction(fragment, action, null));
                    dialog.dismiss();
                    return;
                }
            default:
                {
                    JaltaRexFragment fragment = ((PresetMenuContext) dialog.ctx).fragment;
                    // The event name depends on the sheet state: an expanded sheet gives
                    // scPreview_Back and a collapsed one gives scEdit_Back.
                    com.bumptech.glide.AdEventHelper.showAdThen(fragment.isSheetExpanded ? "scPreview_Back" : "scEdit_Back", AdType.INTERSTITIAL,
                            new FluidActionHandler(fragment, 1), 4);
                    dialog.dismiss();
                    return;
                }
        }
    }
}
