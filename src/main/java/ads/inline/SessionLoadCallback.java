package ads.inline;

import kotlin.jvm.internal.Intrinsics;
import app.analytics2.TimberExtensionsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Handles one slot load result. It stores a loaded session, or counts failures for the pool and
 * may pause refilling.
 */
public final class SessionLoadCallback implements Function1 {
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

        Intrinsics.checkNotNullParameter(session, "session");

        TimberExtensionsKt.logVerboseTo(
                "startLoading(): slot: " + slot + " load completed with result: " + session + ", retryCount: " + state.retryCount,
                timer.getLog());

        // Success resets the pool's failure streak. The deferred gets the session only when W() is
        // false.
        if (session.loaded) {
            timer.consecutiveFailures = 0L;
            state.session = session;
            state.loadedTime = System.currentTimeMillis();
            state.isLoading.set(false);
            if (!state.loadMutex.isCompleted()) {
                state.loadMutex.complete(session);
            }
        } else {
            int retryCount = state.retryCount;

            if (retryCount < 0) {
                long delay = state.timeoutMillis * (1 << retryCount);

                state.retryCount = retryCount + 1;

                TimberExtensionsKt.logVerboseTo(
                        "startLoading(): load failed, retry attempt " + state.retryCount + " after delay " + delay + "ms",
                        timer.getLog());

                BuildersKt.launch(
                        CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        (scope, continuation) -> ShowAdJobKt.showAdJob(scope, delay, state, request, continuation)
                );
            } else {
                // A failed session is still stored and handed to the deferred, so anything waiting
                // on the slot is released.
                state.session = session;
                state.isLoading.set(false);
                if (!state.loadMutex.isCompleted()) {
                    state.loadMutex.complete(session);
                }

                timer.consecutiveFailures++;

                // Example: with a maximum of 3 and a duration of 60000 ms, the third failure in a
                // row blocks refill for a minute and restarts the count at zero.
                if (timer.consecutiveFailures >= timer.maxConsecutiveFailures) {
                    timer.disabledUntil = System.currentTimeMillis() + timer.disableDurationMs;

                    TimberExtensionsKt.logInfoTo(
                            "onPermanentFailure(): Refill disabled until " + timer.disabledUntil + " due to " + timer.consecutiveFailures + " consecutive failures",
                            timer.getLog());
                    timer.consecutiveFailures = 0L;
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
