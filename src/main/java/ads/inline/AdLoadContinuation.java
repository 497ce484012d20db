package ads.inline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body taking two arguments; create copies state and request into a fresh instance for
 * each run.
 */
public final class AdLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdSlot state;
    public final AdRequest2 request;

    public AdLoadContinuation(AdSlot state, AdRequest2 request, Continuation completion) {
        super(2, completion);
        this.state = state;
        this.request = request;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AdLoadContinuation(this.state, this.request, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        AdLoadContinuation continuation = (AdLoadContinuation) create(p1, (Continuation) p2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        return continuation.invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        AdSlot slot = this.state;
        // isLoading is cleared before load is called again with the same request.
        slot.isLoading.set(false);
        slot.load(request);

        return kotlin.Unit.INSTANCE;
    }
}
