// Stand-in for AppLovin MAX (com.applovin.mediation.ads.MaxRewardedAd): loads after a short delay (or
// answers no-fill); showAd closes at once, reporting displayed, revenue, the reward and hidden in order.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();
    private final String adUnitId;
    private MaxRewardedAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private MaxAd loaded;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Context context) {
        MaxRewardedAd ad = instances.get(adUnitId);
        if (ad == null) {
            ad = new MaxRewardedAd(adUnitId);
            instances.put(adUnitId, ad);
        }
        return ad;
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public boolean isReady() {
        return loaded != null;
    }

    public void loadAd() {
        AppLovinSdk.StandIn.answer(adUnitId, MaxAdFormat.REWARDED, ad -> {
            loaded = ad;
            if (listener != null) listener.onAdLoaded(ad);
        }, (unit, error) -> {
            if (listener != null) listener.onAdLoadFailed(unit, error);
        });
    }

    public void showAd(Activity activity) {
        MaxAd ad = loaded;
        loaded = null;
        if (ad == null) return;
        // The reward is fixed at 1 with the label "reward", where MAX takes both from the ad
        // unit's settings.
        MaxReward reward = new MaxReward() {
            public String getLabel() {
                return "reward";
            }

            public int getAmount() {
                return 1;
            }
        };
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onAdDisplayed(ad);
            if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
            if (listener != null) listener.onUserRewarded(ad, reward);
            if (listener != null) listener.onAdHidden(ad);
        });
    }
}
