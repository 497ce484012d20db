// Stand-in for AppLovin MAX (com.applovin.sdk.AppLovinSdk): no network. It records the mediation
// provider and initialization, and holds the stand-in's own inputs: the unit ids that answer no-fill
// and the revenue (USD) that each shown ad pays.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAd;

import java.util.HashSet;
import java.util.Set;

public class AppLovinSdk {
    /** Delay before a requested ad answers, on the main looper. */
    public static final long LOAD_DELAY_MS = 100;
    /** Unit ids this stand-in answers with a no-fill error (code 204). */
    public static final Set<String> noFillUnits = new HashSet<>();
    public static double paidRevenue = 0;
    private static AppLovinSdk instance;
    private String mediationProvider;
    private boolean initialized;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) instance = new AppLovinSdk();
        return instance;
    }

    /** The mediation debugger: the stand-in has no screen to show. */
    public void showMediationDebugger() {
    }

    public String getMediationProvider() {
        return mediationProvider;
    }

    public void setMediationProvider(String provider) {
        mediationProvider = provider;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void initializeSdk(SdkInitializationListener listener) {
        // The flag turns true at once, before the listener runs on a later main-looper turn, where
        // MAX sets it only after its setup finishes.
        initialized = true;
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration() {
        }));
    }

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    /** Helpers for the format classes: answers a load after LOAD_DELAY_MS, loaded or no-fill. */
    public static final class StandIn {
        private StandIn() {
        }

        public interface Loaded {
            void loaded(MaxAd ad);
        }

        public interface Failed {
            void failed(String adUnitId, MaxError error);
        }

        public static void answer(String adUnitId, MaxAdFormat format, Loaded loaded, Failed failed) {
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (noFillUnits.contains(adUnitId)) {
                    failed.failed(adUnitId, new MaxError() {
                        public int getCode() {
                            return 204;
                        }

                        public String getMessage() {
                            return "No Fill";
                        }

                        public String toString() {
                            return "MaxError(204, No Fill)";
                        }
                    });
                } else {
                    loaded.loaded(ad(adUnitId, format));
                }
            }, LOAD_DELAY_MS);
        }

        static MaxAd ad(String adUnitId, MaxAdFormat format) {
            // The revenue is read when the load answers, so a later change to paidRevenue leaves
            // this ad's revenue as it was.
            double revenue = paidRevenue;
            MaxNativeAd nativeAd = new MaxNativeAd("Ad " + adUnitId, "Stand-in native ad", "Open");
            return new MaxAd() {
                public String getAdUnitId() {
                    return adUnitId;
                }

                public MaxAdFormat getFormat() {
                    return format;
                }

                public String getNetworkName() {
                    // Always "AppLovin" here, where MAX names the network that won the auction.
                    return "AppLovin";
                }

                public double getRevenue() {
                    return revenue;
                }

                public MaxNativeAd getNativeAd() {
                    return nativeAd;
                }
            };
        }
    }
}
