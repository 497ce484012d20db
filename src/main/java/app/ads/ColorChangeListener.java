/*
 * Feeds the Google Mobile Ads callbacks of one banner into its AdSession, so AdMob banners report
 * through the same session events as the other networks.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;

import ads.inline.AdSession;
import ads.inline.SessionListener;

/**
 * AdMob banner events for one session: a load marks the session loaded and ends the load on the
 * session's root listener; impressions and clicks are passed on. Failures are BannerLoadCallback's.
 */
public class ColorChangeListener extends AdListener {
    private final AdSession adSession;

    public ColorChangeListener(AdSession adSession) {
        this.adSession = adSession;
    }

    @Override
    public void onAdLoaded() {
        // Set before the root listener is told, so a listener that checks session.loaded in
        // onDismissed already sees true.
        adSession.loaded = true;
        SessionListener root = adSession.rootListener;
        // rootListener is read at each event, not at construction; with none set, the load is
        // still recorded on the session.
        if (root != null) root.onDismissed(adSession);
    }

    @Override
    public void onAdImpression() {
        adSession.onImpression();
    }

    @Override
    public void onAdClicked() {
        SessionListener root = adSession.rootListener;
        if (root != null) root.onClicked(adSession);
    }
}
