/*
 * Handles a view click by an actionId fixed at construction, acting on the JaltaRexFragment it
 * holds. The two dialog cases differ only in the context object given to WallpaperDialog,
 * PresetMenuContext or PresetDialogContext. The last case leaves its work to FluidActionHandler
 * action 0, which runs once the ad flow calls back.
 */
package app.wallpaper.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.dialog.WallpaperDialog;

import com.android.haki.ads.base.AdType;
import com.jaltarex.livewallpapers.ui.screen.wallpaper.JaltaRexFragment;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class FluidButtonClickListener implements View.OnClickListener {
    public final int actionId;
    public final JaltaRexFragment fragment;

    public FluidButtonClickListener(JaltaRexFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        JaltaRexFragment jaltaRexFragment = this.fragment;
        // 0 and 2 open preset dialogs, 1 hides the bottom sheet, the rest toggles the preview after an ad
        switch (this.actionId) {
            case 0:
                FragmentActivity activity = jaltaRexFragment.getActivity();
                // getActivity gives null while the fragment is not attached to an activity; the
                // click is then ignored and no dialog opens.
                if (activity != null) {
                    new WallpaperDialog(activity, new PresetMenuContext(activity, jaltaRexFragment)).show();
                    return;
                }
                return;
            case 1:
                BottomSheetBehavior bottomSheetBehavior = jaltaRexFragment.bottomSheetBehavior;
                // If no bottom sheet behavior has been set yet, the click does nothing.
                if (bottomSheetBehavior != null) {
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                    return;
                }
                return;
            case 2:
                FragmentActivity activity2 = jaltaRexFragment.getActivity();
                if (activity2 != null) {
                    new WallpaperDialog(activity2, new PresetDialogContext(activity2, jaltaRexFragment)).show();
                    return;
                }
                return;
            default:
                // The preview flag is not changed here; FluidActionHandler action 0 flips it when
                // showAdThen calls it.
                com.bumptech.glide.AdEventHelper.showAdThen("scPreview_BtnZoomIn_Click", AdType.INTERSTITIAL, new FluidActionHandler(jaltaRexFragment, 0), 4);
                return;
        }
    }
}
