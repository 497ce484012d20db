/*
 * Holds the suspended state of HakiAppUpdateWorker.doWork, keeping the resume result and a label
 * between calls.
 */
package app.update;

import com.android.haki.update.HakiAppUpdateWorker;

public final class UpdateWorkerContinuation extends ye.c_2 {
    public HakiAppUpdateWorker savedWorker;
    public Object result;
    public int label;
    public final HakiAppUpdateWorker worker;

    public UpdateWorkerContinuation(HakiAppUpdateWorker hakiAppUpdateWorker, we.g_2 completion) {
        super(completion);
        this.worker = hakiAppUpdateWorker;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label while leaving the lower bits as they are, then re-enters
        // doWork with this object.
        this.label |= Integer.MIN_VALUE;
        return this.worker.doWork(this);
    }
}
