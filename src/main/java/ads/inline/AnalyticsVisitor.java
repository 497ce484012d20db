/*
 * Forwards ad session events to PluginHost.observer and, for AppLovin ads, logs revenue to
 * Firebase Analytics. The observer methods called do not match the event names. Load start goes to
 * onSessionError, load success to onSessionClosed, close to onSessionEnd, failure to
 * onSessionStart and ready to onSessionCompleted. Update goes to onSessionUpdated. Impressions and
 * clicks are not overridden here.
 */
package ads.inline;

import kotlin.jvm.internal.Intrinsics;
import com.applovin.mediation.MaxAd;
import com.google.firebase.Firebase;
import com.google.firebase.analytics.AnalyticsKt;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ParametersBuilder;

import app.analytics.observers.PluginHost;

public final class AnalyticsVisitor implements SessionListener {
    @Override
    public final void onLoadStart(AdSession adSession) {
        PluginHost.observer.onSessionError(adSession);
    }

    @Override
    public final void onLoadSuccess(AdSession adSession) {
        Intrinsics.checkNotNullParameter(adSession, "session");
        PluginHost.observer.onSessionClosed(adSession);

    }

    @Override
    public final void onUpdate(AdSession adSession) {
        Intrinsics.checkNotNullParameter(adSession, "session");
        PluginHost.observer.onSessionUpdated(adSession);
        // Only ApplovinRevenue is logged to Firebase; any other AdRevenue, or a null ad, skips the
        // event.
        AdRevenue adObject = adSession.ad;
        if (adObject instanceof ApplovinRevenue) {
            // Builds the standard ad_impression event from the platform, ad unit id, format label,
            // network name, revenue as value, and the currency fixed to USD.
            FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
            ParametersBuilder builder = new ParametersBuilder();
            builder.param("ad_platform", "appLovin");
            ApplovinRevenue revenue = (ApplovinRevenue) adObject;
            String adUnitId = revenue.maxAd.getAdUnitId();
            Intrinsics.checkNotNullExpressionValue(adUnitId, "getAdUnitId(...)");
            builder.param("ad_unit_name", adUnitId);
            MaxAd maxAd = revenue.maxAd;
            String label = maxAd.getFormat().getLabel();
            Intrinsics.checkNotNullExpressionValue(label, "getLabel(...)");
            builder.param(FirebaseAnalytics.Param.AD_FORMAT, label);
            String networkName = maxAd.getNetworkName();
            Intrinsics.checkNotNullExpressionValue(networkName, "getNetworkName(...)");
            builder.param(FirebaseAnalytics.Param.AD_SOURCE, networkName);
            // The revenue becomes the numeric value parameter and is paired with the currency set
            // on the next line.
            builder.param(FirebaseAnalytics.Param.VALUE, maxAd.getRevenue());
            builder.param(FirebaseAnalytics.Param.CURRENCY, "USD");
            analytics.logEvent(FirebaseAnalytics.Event.AD_IMPRESSION, builder.getBundle());
        }
    }

    @Override
    public final void onClose(AdSession session) {
        Intrinsics.checkNotNullParameter(session, "session");
        PluginHost.observer.onSessionEnd(session);
    }

    @Override
    public final void onFailed(AdSession session) {
        Intrinsics.checkNotNullParameter(session, "session");
        PluginHost.observer.onSessionStart(session);
    }

    @Override
    public final void onDismissed(AdSession session) {
        // Dismissal reaches no observer and no analytics; only the non-null check runs.
        Intrinsics.checkNotNullParameter(session, "session");
    }

    @Override
    public final void onReady(AdSession session) {
        Intrinsics.checkNotNullParameter(session, "session");

        PluginHost.observer.onSessionCompleted(session);

    }

}
