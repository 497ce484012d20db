package ads.inline;

import ff.c_2;

import we.g_2;

import ye.h_2;

/**
 * Coroutine body taking two arguments; create copies state and request into a fresh instance for
 * each run.
 */
public final class AdLoadContinuation extends h_2 implements c_2 {
    public final AdSlot state;
    public final AdRequest2 request;

    public AdLoadContinuation(AdSlot state, AdRequest2 request, g_2 completion) {
        super(2, completion);
        this.state = state;
        this.request = request;
    }

    @Override
    public final g_2 create(Object value, g_2 completion) {
        return new AdLoadContinuation(this.state, this.request, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        AdLoadContinuation continuation = (AdLoadContinuation) create((wh.a0_2) p1, (g_2) p2);
        se.z_2 unit = se.z_2.a;
        return continuation.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        xe.a_2 suspended = xe.a_2.COROUTINE_SUSPENDED;
        d8.h_2.h0(result);
        AdSlot slot = this.state;
        // isLoading is cleared before load is called again with the same request.
        slot.isLoading.set(false);
        slot.load(request);

        return se.z_2.a;
    }
}
