// Stand-in for AppLovin MAX (com.applovin.mediation.ads.MaxAppOpenAd): loads after a short delay (or answers
// no-fill); showAd closes at once, reporting displayed, revenue and hidden in order.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;

public class MaxAppOpenAd {
    private final String adUnitId;
    private MaxAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loaded;

    public MaxAppOpenAd(String adUnitId, Context context) {
        // The context is ignored here, where MAX uses it to build the ad.
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public boolean isReady() {
        return loaded != null;
    }

    public void loadAd() {
        AppLovinSdk.StandIn.answer(adUnitId, MaxAdFormat.APP_OPEN, ad -> {
            loaded = ad;
            if (listener != null) listener.onAdLoaded(ad);
        }, (unit, error) -> {
            if (listener != null) listener.onAdLoadFailed(unit, error);
        });
    }

    public void showAd(Activity activity) {
        MaxAd ad = loaded;
        loaded = null;
        // An unloaded ad returns with no callback at all.
        if (ad == null) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdDisplayed(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
            if (listener != null) listener.onAdHidden(ad);
        });
    }
}
