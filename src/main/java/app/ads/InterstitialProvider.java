/*
 * Loads and shows AdMob interstitials for the ad layer, reporting network ADMOB and type
 * INTERSTITIAL. loadAd opens a new AdSession, starts the SDK load with the provider's unit id, and
 * leaves InterstitialLoadCallback to fill in the session. show then takes that same session and
 * displays the ad stored in it. show has an effect only after a successful load, because only then
 * does the session hold an InterstitialAd.
 */
package app.ads;

import android.app.Activity;

import com.android.haki.ads.base.AdType;
import com.android.haki.ads.base.Network;
import com.android.haki.system.AppContext;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import ads.inline.AdRequest2;
import ads.inline.AdSession;
import ads.inline.CompositeVisitor;
import ads.inline.FullscreenAdBase;
import ads.inline.InterstitialAdProvider;
import ads.inline.RevenueListener;

import elnobex.HakiApplication;

import kotlin.jvm.internal.Intrinsics;

public final class InterstitialProvider extends FullscreenAdBase implements InterstitialAdProvider {
    public InterstitialProvider(String name) {
        super(name);
    }

    /**
     * Each call creates a new session tied to this provider and the listener. The load uses the
     * Application context and a default AdMob request.
     */
    @Override
    public final void loadAd(AdRequest2 config, CompositeVisitor listener) {
        Intrinsics.checkNotNullParameter(config, "request");
        AdSession session = new AdSession(this, listener);
        session.adRequest = config;
        android.app.Application context = AppContext.application();
        AdRequest request = new AdRequest.Builder().build();
        InterstitialLoadCallback callback = new InterstitialLoadCallback(listener, session);
        InterstitialAd.load(context, getUnitId(), request, callback);
    }

    /**
     * A session whose source is missing or of another type is ignored without error. The content
     * and paid-event callbacks are attached before show so they receive the events of this
     * showing.
     */
    @Override
    public final void show(Activity activity, AdSession session) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(session, "session");
        Object source = session.source;
        InterstitialAd ad = null;
        if (source instanceof InterstitialAd) {
            ad = (InterstitialAd) source;
        }
        if (ad != null) {
            ad.setFullScreenContentCallback(new CheckBoxBinding(this, session));
            ad.setOnPaidEventListener(new RevenueListener(session));
            ad.show(activity);
        }
    }

    @Override
    public final Network getNetwork() {
        return Network.ADMOB;
    }

    @Override
    public final AdType type() {
        return AdType.INTERSTITIAL;
    }
}
