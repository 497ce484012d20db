package app.loading;

import android.view.View;

import com.android.haki.ads.base.AdType;
import com.android.haki.view.ShimmerLayout;

import app.ads.ActionDispatcher;
import app.ads2.AdUpdateAction;
import adevents.AdEventFactory;
import adrequests.AdRequester;
import functions.UnaryFunction;

public final class AdUpdateClickListener implements View.OnClickListener {
    public final AdType adType;
    public final UnaryFunction callback;
    public final String eventName = "scAppUpdateVersionView_Update_CLICK";
    public final View view;
    public AdUpdateClickListener(ShimmerLayout shimmerLayout, AdType adType, ActionDispatcher function1) {
        this.adType = adType;
        this.view = shimmerLayout;
        this.callback = function1;
    }
    @Override
    public final void onClick(View view) {
        // Each click builds a new event for this ad type. The context is taken from the view at
        // click time, so the listener keeps no context of its own.
        AdRequester.requestWithDefaults(AdEventFactory.createAd(AdEventFactory.INSTANCE, this.eventName, this.adType), this.view.getContext(), null, new AdUpdateAction(1, this.callback), 6);
    }
}// AdUpdateClickListener.java
