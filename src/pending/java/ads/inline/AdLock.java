package ads.inline;

import java.util.concurrent.atomic.AtomicBoolean;

import timber.log.Timber;

import wh.v1_2;

import zh.l1_2;
import zh.m1_2;

/**
 * The AtomicBoolean value is the lock itself; lockState is updated alongside it on unlock.
 */
public final class AdLock extends AtomicBoolean {

    public final l1_2 lockState;

    public v1_2 pendingJob;

    public AdLock() {
        super(false);
        this.lockState = m1_2.a(Boolean.FALSE);
    }

    public final void unlock() {
        // Unlocking an already unlocked lock does nothing, and the pending job is left as it is.
        if (!get()) {
            return;
        }
        Timber.Forest.tag("AdLock").i("AdLock - unlock!");
        set(false);
        lockState.j(Boolean.FALSE);
        wh.m1_2 job = pendingJob;
        if (job != null) {
            job.e(null);
        }
        pendingJob = null;
    }
}
