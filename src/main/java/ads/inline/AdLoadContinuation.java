/*
 * Coroutine step that rethrows a failed resume result, then clears the slot's loading flag and
 * asks the slot to load the same request again.
 */
package ads.inline;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body taking two arguments; create copies slot and request into a fresh instance for
 * each run.
 */
public final class AdLoadContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AdSlot slot;
    public final AdRequest2 request;

    public AdLoadContinuation(AdSlot slot, AdRequest2 request, Continuation completion) {
        super(2, completion);
        this.slot = slot;
        this.request = request;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AdLoadContinuation(this.slot, this.request, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // invoke never runs this instance itself; it runs a fresh copy bound to the given
        // completion.
        AdLoadContinuation continuation = (AdLoadContinuation) create(scope, (Continuation) completion);
        return continuation.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // isLoading is already false when load starts, whatever state the slot was left in before.
        slot.isLoading.set(false);
        slot.load(request);

        return kotlin.Unit.INSTANCE;
    }
}
