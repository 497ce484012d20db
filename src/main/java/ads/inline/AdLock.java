/*
 * Holds a boolean lock, a copy of it in lockState for collectors, and a background job. lock sets
 * both values to true and starts delayedUnlock on the default dispatcher; unlock sets both back to
 * false and cancels that job. Each call does nothing when the lock is already in the state it asks
 * for.
 */
package ads.inline;

import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class AdLock extends AtomicBoolean {

    /**
     * Mirrors the AtomicBoolean value so collectors can observe lock changes; both methods update
     * it right after set.
     */
    public final MutableStateFlow<Boolean> lockState;

    /**
     * The running delayedUnlock job, or null before the first lock and after unlock cancels it.
     */
    public Job pendingJob;

    public AdLock() {
        super(false);
        this.lockState = StateFlowKt.MutableStateFlow(Boolean.FALSE);
    }

    public final void unlock() {
        if (!get()) {
            return;
        }
        Timber.Forest.tag("AdLock").i("AdLock - unlock!");
        set(false);
        lockState.setValue(Boolean.FALSE);
        Job job = pendingJob;
        if (job != null) {
            job.cancel(null);
        }
        pendingJob = null;
    }

    /**
     * Taken while a fullscreen ad is on screen. Locking an already locked lock does nothing, so the
     * running safety unlock is left alone; otherwise a new one is started (delayedUnlock).
     */
    public final void lock() {
        if (get()) {
            return;
        }
        Timber.Forest.tag("AdLock").i("AdLock + locked!");
        set(true);
        lockState.setValue(Boolean.TRUE);
        Job job = pendingJob;
        if (job != null) {
            job.cancel(null);
        }
        pendingJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, continuation) -> DelayedRefillJobKt.delayedUnlock(this, continuation));
    }
}
