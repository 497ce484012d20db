// Stand-in for AppLovin MAX (com.applovin.mediation.nativeAds.MaxNativeAdLoader): loads one native ad
// after a short delay (or answers no-fill); render() pays its revenue.
package com.applovin.mediation.nativeAds;

import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashSet;
import java.util.Set;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxAdRevenueListener revenueListener;
    private MaxNativeAdListener nativeAdListener;
    public final Set<MaxAd> destroyed = new HashSet<>();

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        revenueListener = listener;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        nativeAdListener = listener;
    }

    public void loadAd() {
        AppLovinSdk.StandIn.answer(adUnitId, MaxAdFormat.NATIVE, ad -> {
            if (nativeAdListener != null) nativeAdListener.onNativeAdLoaded(null, ad);
        }, (unit, error) -> {
            if (nativeAdListener != null) nativeAdListener.onNativeAdLoadFailed(unit, error);
        });
    }

    public boolean render(MaxNativeAdView view, MaxAd ad) {
        view.renderCustomNativeAdView(ad.getNativeAd());
        if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
        // Always true here, where MAX returns false when rendering fails.
        return true;
    }

    public void destroy(MaxAd ad) {
        // Only adds the ad to the destroyed set, where MAX frees the ad's resources.
        destroyed.add(ad);
    }
}
