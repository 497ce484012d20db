/*
 * Keeps one ad load per slot. The constructor starts a load through the AdPoolBase, an
 * AtomicBoolean lets only one load run at a time, and the resulting AdSession is read through a
 * volatile field. awaitSession hands the session to a callback at once when one is present;
 * otherwise it launches a main-thread coroutine that waits up to the given time through
 * TimeoutLoadJobKt.timeoutLoad. isFresh reports whether the slot is loading or holds an ad loaded
 * less than 45 minutes ago.
 */
package ads.inline;

import kotlin.jvm.internal.Intrinsics;
import elnobex.DebugMenuAction;

import java.util.concurrent.atomic.AtomicBoolean;

import common.AdUtils;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableDeferred;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AdSlot {

    public final AdPoolBase loader;

    public final AtomicBoolean isLoading = new AtomicBoolean(false);

    public volatile AdSession session;

    public final long retryDelayMs = 1000;

    public final CompletableDeferred<AdSession> loadMutex = AdUtils.createDeferred();
    public long loadedTime;
    public int retryCount;

    public AdSlot(AdPoolBase adPool, AdRequest2 adRequest) {
        Intrinsics.checkNotNullParameter(adRequest, "adRequest");
        this.loader = adPool;
        // Loading starts during construction, so a new slot is already in flight before any caller
        // uses it.
        load(adRequest);
    }

    public final void awaitSession(long waitMillis, Function1<? super AdSession, Unit> callback) {
        // Reads the volatile field once, so the null check and the callback see the same session.
        AdSession adSession = this.session;
        if (adSession != null) {
            callback.invoke(adSession);
        } else {
            // With no session yet, the wait runs in a coroutine on the main dispatcher instead of
            // blocking the caller.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> TimeoutLoadJobKt.timeoutLoad(waitMillis, loader, this, callback, continuation));
        }
    }

    public final boolean isFresh() {
        // A slot with a load in flight counts as fresh; a slot whose session exists but is not
        // loaded counts as stale.
        if (isLoading.get()) {
            return true;
        }
        if (session != null) {
            AdSession adSession = session;
            Intrinsics.checkNotNull(adSession);
            if (!adSession.loaded) {
                return false;
            }
        }
        // Example: a loadedTime of 0 gives false. An ad loaded 44 minutes ago (2,640,000 ms) is
        // fresh; one loaded 45 minutes ago (2,700,000 ms) is not.
        long currentTimeMillis = System.currentTimeMillis();
        long loadedAt = loadedTime;
        // A loaded ad counts as fresh for 45 minutes.
        return loadedAt > 0 && currentTimeMillis - loadedAt < 45 * 60 * 1000;
    }

    public final void load(AdRequest2 adRequest) {
        Intrinsics.checkNotNullParameter(adRequest, "adRequest");
        // compareAndSet lets only the first caller start a load; calls made while isLoading is
        // true are dropped, not queued.
        if (isLoading.compareAndSet(false, true)) {
            AdPoolBase adPool = loader;
            // The listener is built by nesting AdUtils.addVisitor around an AnalyticsVisitor, a
            // DebugListener and an AdCallback bound to this slot, pool and request.
            adPool.loadAd(adRequest, AdUtils.addVisitor(AdUtils.addVisitor(new AnalyticsVisitor(), new SessionListener[]{new elnobex.DebugListener()}, new DebugMenuAction(2)), new SessionListener[0], new AdCallback(this, adPool, adRequest, 0)));
        }
    }

    @Override
    public final String toString() {
        return "Slot(isLoading=" + isLoading + ", loadResult=" + session + ", loadedTime=" + loadedTime + ")";
    }
}
