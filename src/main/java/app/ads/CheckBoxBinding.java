/*
 * Relays the content callbacks of one AdMob fullscreen ad to its AdSession: impressions go to
 * session.onImpression, and every other event goes to session.rootListener. provider is stored,
 * but no callback reads it.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import ads.inline.AdProvider;
import ads.inline.AdSession;
import ads.inline.SessionListener;

/**
 * The show events of an AdMob fullscreen ad, passed to the session's root listener under the
 * session vocabulary: shown is onFailed, closed is onLoadSuccess, a failed show is onLoadStart.
 */
public final class CheckBoxBinding extends FullScreenContentCallback {
    public final AdProvider provider;
    public final AdSession session;

    public CheckBoxBinding(AdProvider provider, AdSession session) {
        this.provider = provider;
        this.session = session;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        // rootListener is read fresh on each event; when it is null, the event is dropped, not
        // queued.
        SessionListener root = session.rootListener;
        if (root != null) root.onFailed(session);
    }

    @Override
    public void onAdImpression() {
        // The impression skips the listener check and goes to the session whatever its listener
        // is.
        session.onImpression();
    }

    @Override
    public void onAdClicked() {
        SessionListener root = session.rootListener;
        if (root != null) root.onClicked(session);
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        SessionListener root = session.rootListener;
        if (root != null) root.onLoadSuccess(session);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        SessionListener root = session.rootListener;
        if (root != null) root.onLoadStart(session);
    }
}
