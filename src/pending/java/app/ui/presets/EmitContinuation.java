package app.ui.presets;

import flows.MappedCollector;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation của hàm emit trong bộ thu của luồng Preset đã ánh xạ.
 */
public final class EmitContinuation extends ContinuationImpl {
    public int label;
    public final MappedCollector flow;
    public Object result;

    public EmitContinuation(MappedCollector collector, Continuation continuation) {
        super(continuation);
        this.flow = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Keeps the resumed value and sets the top bit of label. It then re-enters emit with this
        // object as its continuation.
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
