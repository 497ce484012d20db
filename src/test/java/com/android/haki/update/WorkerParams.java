/*
 * Each call gives a fresh random id, empty input data, no tags, a run attempt count and generation
 * of 0, and the default worker factory. Both the executor and the task executor run tasks inline
 * through Runnable::run.
 */
package com.android.haki.update;

import androidx.work.Data;
import androidx.work.WorkerFactory;
import androidx.work.WorkerParameters;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Executor;

/** Parameters for running a worker directly on the calling thread (no progress or foreground). */
final class WorkerParams {
    static WorkerParameters direct() {
        Executor direct = Runnable::run;
        return new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
                new WorkerParameters.RuntimeExtras(), 0, 0, direct, new WorkManagerTaskExecutor(direct),
                WorkerFactory.getDefaultWorkerFactory(), null, null);
    }
}
