/*
 * Holds the constraint tracker's log tag and a helper that starts tracking one work spec. The
 * helper launches FlowCollectJob, carrying the processor, spec and listener, on a scope built from
 * the given dispatcher. It returns that coroutine's Job so the caller can cancel the tracking.
 */
package app.flow;

import reflect.kotlin.CoroutineScopes;

import kotlin.jvm.internal.Intrinsics;

import coroutines.CoroutineDispatcher;
import coroutines.Job;

import builders.CoroutineLaunchers;

import work.Logger;

import model.WorkSpec;

public abstract class WorkConstraintsTrackerKt {
    public static final String TAG;

    static {
        // Computed once when the class loads, with the logger's prefix added to
        // "WorkConstraintsTracker".
        String tagWithPrefix = Logger.tagWithPrefix("WorkConstraintsTracker");
        Intrinsics.checkNotNullExpressionValue(tagWithPrefix, "tagWithPrefix(\"WorkConstraintsTracker\")");
        TAG = tagWithPrefix;
    }

    public static final Job trackConstraints(Processor processor, WorkSpec spec, CoroutineDispatcher dispatcher, ConstraintsCallback listener) {
        Intrinsics.checkNotNullParameter(processor, "<this>");
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(listener, "listener");
        return CoroutineLaunchers.launch$default(CoroutineScopes.from(dispatcher), null, null, new FlowCollectJob(processor, spec, listener, null), 3);
    }
}
