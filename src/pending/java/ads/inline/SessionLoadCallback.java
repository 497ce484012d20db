package ads.inline;

import app.analytics2.TimberExtensionsKt;

import ff.b_2;

/**
 * Handles one slot load result. It stores a loaded session, or counts failures for the pool and
 * may pause refilling.
 */
public final class SessionLoadCallback implements b_2 {
    public final AdRequest2 request;
    public final CompositeVisitor slot;
    public final AdSlot state;
    public final AdPoolBase timer;

    public SessionLoadCallback(AdRequest2 request, CompositeVisitor slot, AdSlot state, AdPoolBase timer) {
        this.request = request;
        this.slot = slot;
        this.state = state;
        this.timer = timer;
    }

    @Override
    public Object invoke(Object it) {
        AdSession session = (AdSession) it;

        b8.f_2.j(session, "session");

        TimberExtensionsKt.logVerboseTo(
                "startLoading(): slot: " + slot + " load completed with result: " + session + ", retryCount: " + state.retryCount,
                timer.getLogger());

        // Success resets the pool's failure streak. The deferred gets the session only when W() is
        // false.
        if (session.loaded) {
            timer.consecutiveFailures = 0L;
            state.session = session;
            state.loadedAt = System.currentTimeMillis();
            state.isLoading.set(false);
            if (!state.deferred.W()) {
                state.deferred.Y(session);
            }
        } else {
            int retryCount = state.retryCount;

            if (retryCount < 0) {
                long delay = state.retryDelayMs * (1 << retryCount);

                state.retryCount = retryCount + 1;

                TimberExtensionsKt.logVerboseTo(
                        "startLoading(): load failed, retry attempt " + state.retryCount + " after delay " + delay + "ms",
                        timer.getLogger());

                y0.a_2.H(
                        lf.g0_2.a(wh.l0_2.a),
                        null,
                        null,
                        new ShowAdJob(delay, state, request, null),
                        3
                );
            } else {
                // A failed session is still stored and handed to the deferred, so anything waiting
                // on the slot is released.
                state.session = session;
                state.isLoading.set(false);
                if (!state.deferred.W()) {
                    state.deferred.Y(session);
                }

                timer.consecutiveFailures++;

                // Example: with a maximum of 3 and a duration of 60000 ms, the third failure in a
                // row blocks refill for a minute and restarts the count at zero.
                if (timer.consecutiveFailures >= timer.maxConsecutiveFailures) {
                    timer.disabledUntil = System.currentTimeMillis() + timer.disableDurationMs;

                    TimberExtensionsKt.logInfoTo(
                            "onPermanentFailure(): Refill disabled until " + timer.disabledUntil + " due to " + timer.consecutiveFailures + " consecutive failures",
                            timer.getLogger());
                    timer.consecutiveFailures = 0L;
                }
            }
        }
        return se.z_2.a;
    }
}
