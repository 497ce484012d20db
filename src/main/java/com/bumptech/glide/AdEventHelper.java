/*
 * Static ad and analytics entry points. showAdThen builds the placement's ad through HakiAdManager
 * and loads it against the current activity. logScreenView sends two analytics events for one
 * screen, and mediationNetwork reads the configured network from HakiAdUnits.
 */
package com.bumptech.glide;

import android.app.Activity;

import com.android.haki.ads.base.AdType;
import com.android.haki.ads.base.Network;

import ads.inline.AdProvider;
import analytics.AnalyticsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ParametersBuilder;
import ads.inline.AdRequest2;
import ads.inline.AdSession;
import ads.inline.CompositeVisitor;
import app.analytics.observers.PluginHost;
import app.crash.HakiAdUnits;
import elnobex.HakiAdManager;
import elnobex.SessionActionHandler;
import elnobex.SessionEventListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CompletableDeferredKt;

/**
 * The ad helpers the screens call by these short names.
 */
public final class AdEventHelper {
    private AdEventHelper() {
    }

    /**
     * Shows the ad of placementId with the given format, then runs callback with the session (a
     * rewarded ad runs it only once the reward is earned; otherwise the user hears "Failed to get
     * Reward"). A null adType shows no ad: the placement is only tracked and callback runs. mask is
     * the call's default-arguments mask.
     */
    public static void showAdThen(String placementId, AdType adType, Function1 callback, int mask) {
        // A null format becomes EMPTY before the placement ad is created.
        AdType type = adType == null ? AdType.EMPTY : adType;
        AdProvider ad = HakiAdManager.INSTANCE.createPlacementAd(placementId, type, true, null, null, null);
        Activity activity = PluginHost.INSTANCE.getCurrentActivity();
        // With no current activity, the ad is loaded with a null activity and a fresh
        // CompositeVisitor, and callback is handed straight to load without the shared session
        // state below.
        if (activity == null) {
            ad.load(null, new AdRequest2(), new CompositeVisitor(), callback);
            return;
        }
        // The Ref box is handed to both the listener and the handler, so they reach the same
        // deferred session. It is filled before load, so neither sees an empty box.
        Ref.ObjectRef<CompletableDeferred<AdSession>> state = new Ref.ObjectRef<>();
        // A null parent means the deferred belongs to no Job, so no scope's cancellation cancels
        // it.
        state.element = CompletableDeferredKt.CompletableDeferred(null);
        ad.load(activity, new AdRequest2(), new SessionEventListener(0, state), new SessionActionHandler(state, callback, activity, 0));
    }

    /**
     * Records that a screen is shown: its own event, then screen_view with the name as screen name
     * and class (as the crash screen logs itself).
     */
    public static void logScreenView(String screenName) {
        // The screen's own event goes first, with the screen name itself as the event name.
        AnalyticsLogger.logEvent(screenName);
        ParametersBuilder params = new ParametersBuilder();
        params.param(FirebaseAnalytics.Param.SCREEN_NAME, screenName);
        params.param(FirebaseAnalytics.Param.SCREEN_CLASS, screenName);
        // For example, logScreenView("home") sends the event home, then screen_view with
        // screen_name and screen_class both set to home.
        AnalyticsLogger.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, null, params.getBundle());
    }

    /** The mediation network: the one ads use when nothing names another. */
    public static Network mediationNetwork() {
        return HakiAdUnits.INSTANCE.getHaki_mediation();
    }
}
