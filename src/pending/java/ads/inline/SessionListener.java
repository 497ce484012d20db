package ads.inline;

/**
 * Lifecycle callbacks for ad sessions; each one receives the session the event concerns.
 */
public interface SessionListener {
    void onLoadStart(AdSession session);

    void onLoadSuccess(AdSession session);

    void onUpdate(AdSession session);

    void onClose(AdSession session);

    void onFailed(AdSession session);

    void onDismissed(AdSession session);

    void onReady(AdSession session);
}
