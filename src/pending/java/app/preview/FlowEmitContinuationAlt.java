/*
 * Keeps the suspension state for an EmittingCollector emit call. On resume it stores the result
 * and hands itself back to emit with a null value.
 */
package app.preview;

import flow.EmittingCollector;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class FlowEmitContinuationAlt extends ContinuationImpl {
    public /* synthetic */ Object result;
    public /* synthetic */ int label;
    public final /* synthetic */ EmittingCollector collector;

    public FlowEmitContinuationAlt(EmittingCollector $receiver, Continuation $completion) {
        super($completion);
        this.collector = $receiver;
    }

    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Only the sign bit is set here; label 2, for example, becomes 0x80000002 with its low
        // bits unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.collector.emit(null, this);
    }
}
