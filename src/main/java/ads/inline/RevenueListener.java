/*
 * Receives paid events from both AdMob and MAX for one session, wraps each amount in the matching
 * AdRevenue, stores it as session.ad and notifies the session's root listener. A later payment
 * replaces the earlier one in session.ad.
 */
package ads.inline;

import kotlin.jvm.internal.Intrinsics;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

/**
 * Listener bridging AdMob and MAX payment events.
 */
public final class RevenueListener implements OnPaidEventListener, MaxAdRevenueListener {
    /**
     * The session that revenue is written into; it must be non-null.
     */
    public final AdSession session;

    public RevenueListener(AdSession session) {
        Intrinsics.checkNotNullParameter(session, "session");

        this.session = session;
    }

    // AppLovin
    @Override
    public void onAdRevenuePaid(MaxAd maxAd) {
        Intrinsics.checkNotNullParameter(maxAd, "maxAd");
        ApplovinRevenue applovinRevenue = new ApplovinRevenue(maxAd);
        AdSession session = this.session;

        session.ad = applovinRevenue;
        SessionListener rootListener = session.rootListener;

        // Without a root listener the revenue is still stored, just not reported.
        if (rootListener != null) rootListener.onUpdate(session);
    }

    // AdMob
    @Override
    public void onPaidEvent(AdValue adValue) {
        Intrinsics.checkNotNullParameter(adValue, "adValue");
        AdmobRevenue admobRevenue = new AdmobRevenue(adValue);
        AdSession session = this.session;
        session.ad = admobRevenue;
        SessionListener rootListener = session.rootListener;
        if (rootListener != null) rootListener.onUpdate(session);
    }
}
