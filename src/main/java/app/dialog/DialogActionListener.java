/*
 * Handles the two buttons of the save-and-apply WallpaperDialog (mode 1), whose ctx must be a
 * PresetDialogContext. Mode 0 saves a custom preset on the IO dispatcher in the fragment's
 * lifecycle scope and passes a FluidAnalyticsAction of kind 0 into the save. Any other mode shows
 * an interstitial ad for the apply click through showAdThen and gives it a FluidActionHandler of
 * kind 2. In both cases the dialog closes right after the work starts and does not wait for it to
 * finish.
 */
package app.dialog;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import elnobex.HakiAdManager;

import app.wallpaper.ui.FluidActionHandler;
import app.wallpaper.ui.FluidAnalyticsAction;
import app.wallpaper.ui.PresetDialogContext;
import app.wallpaper.ui.SaveCustomPresetAction;

import com.android.haki.ads.base.AdType;
import com.jaltarex.livewallpapers.ui.screen.wallpaper.JaltaRexFragment;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class DialogActionListener implements View.OnClickListener {
    public final int mode;
    public final WallpaperDialog dialog;

    public DialogActionListener(WallpaperDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        WallpaperDialog dialog = this.dialog;
        switch (this.mode) {
            case 0:
                {
                    PresetDialogContext ctx = (PresetDialogContext) dialog.ctx;
                    // Both buttons have the app-open ad skip its next show before acting.
                    HakiAdManager.INSTANCE.getAds().getAppOpenManager().setSkipNextOpen(true);
                    JaltaRexFragment fragment = ctx.fragment;
                    FluidAnalyticsAction action = new FluidAnalyticsAction(ctx.activity, fragment, 0);
                    // The fragment's lifecycle scope cancels the save if the fragment is destroyed
                    // before it finishes; the save still runs on after the dialog closes.
                    LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(fragment);
                    BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new SaveCustomPresetAction(fragment, action, null));
                    dialog.dismiss();
                    return;
                }
            default:
                {
                    // Every mode other than 0 lands here, so an unexpected mode value takes the
                    // apply path.
                    PresetDialogContext ctx = (PresetDialogContext) dialog.ctx;
                    HakiAdManager.INSTANCE.getAds().getAppOpenManager().setSkipNextOpen(true);
                    com.bumptech.glide.AdEventHelper.showAdThen("scEdit_Apply_Click", AdType.INTERSTITIAL, new FluidActionHandler(ctx.fragment, 2), 4);
                    dialog.dismiss();
                    return;
                }
        }
    }
}
