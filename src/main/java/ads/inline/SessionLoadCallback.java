/*
 * Handles the result of one slot load. A loaded session is stored on the slot with its load time,
 * the loading flag is cleared and the slot's deferred is completed. A failed session is either
 * retried in the background or kept as the final result. In the final case the pool counts the
 * failure and, after enough failures in a row, pauses refilling until a set time.
 */
package ads.inline;

import kotlin.jvm.internal.Intrinsics;
import app.analytics2.TimberExtensionsKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SessionLoadCallback implements Function1 {
    public final AdRequest2 request;
    public final CompositeVisitor visitor;
    public final AdSlot slot;
    public final AdPoolBase pool;

    public SessionLoadCallback(AdRequest2 request, CompositeVisitor visitor, AdSlot slot, AdPoolBase pool) {
        this.request = request;
        this.visitor = visitor;
        this.slot = slot;
        this.pool = pool;
    }

    @Override
    public Object invoke(Object it) {
        AdSession session = (AdSession) it;

        Intrinsics.checkNotNullParameter(session, "session");

        TimberExtensionsKt.logVerboseTo(
                "startLoading(): slot: " + visitor + " load completed with result: " + session + ", retryCount: " + slot.retryCount,
                pool.getLog());

        // Success resets the pool's failure streak. The deferred gets the session only when it is
        // not completed yet.
        if (session.loaded) {
            pool.consecutiveFailures = 0L;
            slot.session = session;
            slot.loadedTime = System.currentTimeMillis();
            slot.isLoading.set(false);
            if (!slot.loadMutex.isCompleted()) {
                slot.loadMutex.complete(session);
            }
        } else {
            // A retry leaves isLoading set and the deferred open, so waiters see only the result
            // after retries end; each retry counts retryCount up by one and runs retryLoad on the
            // default dispatcher.
            int retryCount = slot.retryCount;

            if (retryCount < 0) {
                long delay = slot.retryDelayMs * (1 << retryCount);

                slot.retryCount = retryCount + 1;

                TimberExtensionsKt.logVerboseTo(
                        "startLoading(): load failed, retry attempt " + slot.retryCount + " after delay " + delay + "ms",
                        pool.getLog());

                BuildersKt.launch(
                        CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()),
                        EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT,
                        (scope, continuation) -> ShowAdJobKt.retryLoad(scope, delay, slot, request, continuation)
                );
            } else {
                slot.session = session;
                slot.isLoading.set(false);
                if (!slot.loadMutex.isCompleted()) {
                    slot.loadMutex.complete(session);
                }

                // Example: with a maximum of 3 and a disable time of 60000, the third final
                // failure in a row sets disabledUntil to now plus 60000 ms and resets the count to
                // 0, so another three failures are needed to pause again.
                pool.consecutiveFailures++;

                if (pool.consecutiveFailures >= pool.maxConsecutiveFailures) {
                    pool.disabledUntil = System.currentTimeMillis() + pool.disableDurationMs;

                    TimberExtensionsKt.logInfoTo(
                            "onPermanentFailure(): Refill disabled until " + pool.disabledUntil + " due to " + pool.consecutiveFailures + " consecutive failures",
                            pool.getLog());
                    pool.consecutiveFailures = 0L;
                }
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
