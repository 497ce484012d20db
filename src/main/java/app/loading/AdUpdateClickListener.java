/*
 * On a click, builds a placement ad from a fixed event name and the ad type given to the
 * constructor, then passes it to AdRequester.requestWithDefaults with the shimmer layout's
 * context, a new AdRequest2 and the stored callback.
 */
package app.loading;

import android.view.View;

import com.android.haki.ads.base.AdType;
import com.android.haki.view.ShimmerLayout;

import app.ads.ActionDispatcher;
import ads.inline.AdRequest2;
import ads.inline.AdRequester;
import elnobex.HakiAdManager;
import kotlin.jvm.functions.Function1;

public final class AdUpdateClickListener implements View.OnClickListener {
    public final AdType adType;
    public final Function1 callback;
    public final String eventName = "scAppUpdateVersionView_Update_CLICK";
    public final View view;
    public AdUpdateClickListener(ShimmerLayout shimmerLayout, AdType adType, ActionDispatcher callback) {
        this.adType = adType;
        this.view = shimmerLayout;
        this.callback = callback;
    }
    @Override
    public final void onClick(View view) {
        // The clicked view argument is ignored. The context always comes from the layout captured
        // at construction, so the listener works even if attached to a different view.
        AdRequester.requestWithDefaults(HakiAdManager.INSTANCE.createPlacementAd(this.eventName, this.adType, true, null, null, null), this.view.getContext(), new AdRequest2(), this.callback);
    }
}
