/*
 * Shows an interstitial ad through AdEventHelper.showAdThen under an event name, handing a
 * FluidActionHandler as the follow-up. Action 0 pairs the apply event with handler action 2, which
 * applies the config as wallpaper; any other value pairs a back event with handler action 1, which
 * navigates up.
 */
package app.wallpaper.ui;

import androidx.fragment.app.FragmentActivity;

import com.android.haki.ads.base.AdType;
import com.jaltarex.livewallpapers.ui.screen.wallpaper.JaltaRexFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FluidAnalyticsAction implements Function0 {
    public final int actionId;
    public final JaltaRexFragment fragment;

    public FluidAnalyticsAction(FragmentActivity activity, JaltaRexFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        JaltaRexFragment jaltaRexFragment = this.fragment;
        switch (this.actionId) {
            case 0:
                com.bumptech.glide.AdEventHelper.showAdThen("scEdit_Apply_Click", AdType.INTERSTITIAL, new FluidActionHandler(jaltaRexFragment, 2), 4);
                return unit;
            default:
                // isSheetExpanded picks only the event name; both names lead to the same
                // navigate-up handler.
                com.bumptech.glide.AdEventHelper.showAdThen(jaltaRexFragment.isSheetExpanded ? "scPreview_Back" : "scEdit_Back", AdType.INTERSTITIAL, new FluidActionHandler(jaltaRexFragment, 1), 4);
                return unit;
        }
    }
}
