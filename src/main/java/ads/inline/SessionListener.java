package ads.inline;

/**
 * Lifecycle callbacks for ad sessions; each one receives the session the event concerns.
 */
public interface SessionListener {
    // A loaded fullscreen ad failed to show.
    void onLoadStart(AdSession session);

    // A shown fullscreen ad was closed.
    void onLoadSuccess(AdSession session);

    // The ad paid; session.ad holds the revenue.
    void onUpdate(AdSession session);

    // Spare event; nothing in the app sends it.
    void onClose(AdSession session);

    // A fullscreen ad is on screen.
    void onFailed(AdSession session);

    // The load ended: session.loaded, or sourceFormat and error say why not.
    void onDismissed(AdSession session);

    // The user earned the reward (an empty ad grants it at once).
    void onReady(AdSession session);

    // The ad made an impression.
    default void onImpression(AdSession session) {
    }

    // The ad was clicked.
    default void onClicked(AdSession session) {
    }
}
