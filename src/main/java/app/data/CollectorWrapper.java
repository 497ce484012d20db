/*
 * Collects an upstream flow on behalf of a downstream collector by wrapping that collector in a
 * MappingCollector, built with the stored value and mode 1 or 2, and collecting the upstream
 * through it. The result follows the suspend-function convention, so callers can treat this as an
 * ordinary Flow.
 */
package app.data;

import app.quateren.QuateRenViewModel;

import app.flow.MappingCollector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class CollectorWrapper implements Flow {
    public final int kind;
    public final Flow upstream;
    public final Object value;

    public CollectorWrapper(Flow upstream, Object value, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.value = value;
    }

    // kind picks how the downstream collector is wrapped before collecting the upstream flow.
    @Override
    public final Object collect(FlowCollector collector, Continuation continuation) {
        Object unit = Unit.INSTANCE;
        int kind = this.kind;
        Flow upstream = this.upstream;
        Object value = this.value;
        switch (kind) {
            // value must match kind: 0 needs a NetworkStateHolder, any other a QuateRenViewModel;
            // a mismatch throws ClassCastException.
            case 0:
                {
                    Object result = upstream.collect(new MappingCollector(1, collector, (NetworkStateHolder) value), continuation);
                    // If the upstream collect suspends, the COROUTINE_SUSPENDED marker is handed
                    // back so the caller suspends as well. Any other result is replaced by Unit,
                    // which is what a completed collect returns.
                    return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : unit;
                }
            default:
                {
                    Object result = upstream.collect(new MappingCollector(2, collector, (QuateRenViewModel) value), continuation);
                    return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : unit;
                }
        }
    }
}
