// Stand-in for Google Mobile Ads (com.google.android.gms.ads.MobileAds): no network. It records the
// initialization and request configuration it is given, and holds the stand-in's own inputs: the unit
// ids that answer no-fill and the value that each shown ad pays.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.HashSet;
import java.util.Set;

public class MobileAds {
    /** Delay before a requested ad answers, on the main looper. */
    public static final long LOAD_DELAY_MS = 100;
    /** Unit ids this stand-in answers with a no-fill error (code 3). */
    public static final Set<String> noFillUnits = new HashSet<>();
    /** What every shown ad pays, in micros of paidCurrencyCode. */
    public static long paidValueMicros = 0;
    public static String paidCurrencyCode = "USD";
    public static boolean initialized;
    /** The unit ids of the fullscreen ads shown, in order (the stand-in's record). */
    public static final java.util.List<String> shownUnits = new java.util.ArrayList<>();
    private static RequestConfiguration requestConfiguration = new RequestConfiguration.Builder().build();

    private MobileAds() {
    }

    /**
     * The context is ignored, and completion posts an empty status, where the SDK's lists each
     * adapter's state.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initialized = true;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {
            }));
        }
    }

    /** The ad inspector: the stand-in has no screen, so it closes at once. */
    public static void openAdInspector(Context context, OnAdInspectorClosedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdInspectorClosed(null));
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }

    public static RequestConfiguration getRequestConfiguration() {
        return requestConfiguration;
    }

    /** Answers a load for the unit after LOAD_DELAY_MS: loaded, or the no-fill error. */
    static void answer(String adUnitId, Runnable loaded, java.util.function.Consumer<LoadAdError> failed) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            if (adUnitId == null || noFillUnits.contains(adUnitId)) {
                failed.accept(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", new ResponseInfo(null)));
            } else {
                loaded.run();
            }
        }, LOAD_DELAY_MS);
    }

    /** A fullscreen ad that closes at once: shown, impression, paid, reward, dismissed, in order. */
    static void showFullscreen(String adUnitId, FullScreenContentCallback callback, OnPaidEventListener paid, Runnable reward) {
        shownUnits.add(adUnitId);
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (callback != null) callback.onAdShowedFullScreenContent();
            if (callback != null) callback.onAdImpression();
            if (paid != null) paid.onPaidEvent(new AdValue(AdValue.PrecisionType.ESTIMATED, paidValueMicros, paidCurrencyCode));
            if (reward != null) reward.run();
            if (callback != null) callback.onAdDismissedFullScreenContent();
        });
    }

    /** Helpers for the format classes in the sub-packages. */
    public static final class StandIn {
        private StandIn() {
        }

        public static void answer(String adUnitId, Runnable loaded, java.util.function.Consumer<LoadAdError> failed) {
            MobileAds.answer(adUnitId, loaded, failed);
        }

        public static void showFullscreen(String adUnitId, FullScreenContentCallback callback, OnPaidEventListener paid, Runnable reward) {
            MobileAds.showFullscreen(adUnitId, callback, paid, reward);
        }

        public static AdValue paidValue() {
            return new AdValue(AdValue.PrecisionType.ESTIMATED, paidValueMicros, paidCurrencyCode);
        }
    }
}
