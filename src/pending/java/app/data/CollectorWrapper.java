package app.data;

import app.quateren.QuateRenViewModel;

import app.flow.MappingCollector;

import payload.Payload;

import se.z_2;

import zh.g_2;
import zh.h_2;

public final class CollectorWrapper implements g_2 {
    public final int kind;
    public final g_2 upstream;
    public final Object value;

    public CollectorWrapper(g_2 upstream, Object value, int kind) {
        this.kind = kind;
        this.upstream = upstream;
        this.value = value;
    }

    // kind picks how the downstream collector is wrapped before collecting the upstream flow.
    @Override
    public final Object collect(h_2 collector, we.g_2 continuation) {
        Object unit = z_2.a;
        int kind = this.kind;
        g_2 upstream = this.upstream;
        Object value = this.value;
        switch (kind) {
            // value must match kind: 0 needs a NetworkStateHolder, 1 a QuateRenViewModel, any
            // other a Payload; a mismatch throws ClassCastException.
            case 0:
                {
                    Object result = upstream.collect(new MappingCollector(1, collector, (NetworkStateHolder) value), continuation);
                    // The suspend marker is passed up unchanged; otherwise unit is returned,
                    // whatever upstream returned.
                    return result == xe.a_2.COROUTINE_SUSPENDED ? result : unit;
                }
            case 1:
                {
                    Object result = upstream.collect(new MappingCollector(2, collector, (QuateRenViewModel) value), continuation);
                    return result == xe.a_2.COROUTINE_SUSPENDED ? result : unit;
                }
            default:
                {
                    // Every kind other than 0 or 1 lands here.
                    Object result = upstream.collect(new MappingCollector(3, collector, (Payload) value), continuation);
                    return result == xe.a_2.COROUTINE_SUSPENDED ? result : unit;
                }
        }
    }
}
