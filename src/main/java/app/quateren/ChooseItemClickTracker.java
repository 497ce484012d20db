/*
 * Coroutine body that hands a click action to AdEventHelper.showAdThen under the
 * "scChoose_Item_Click" key with the interstitial ad type. The action goes in wrapped as a kind 0
 * ClickActionWrapper. invoke builds a fresh copy through create and runs its body at once.
 */
package app.quateren;

import com.android.haki.ads.base.AdType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ChooseItemClickTracker extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final Function0 onClick;

    public ChooseItemClickTracker(Function0 onClick, Continuation continuation) {
        super(2, continuation);
        this.onClick = onClick;
    }

    public final Continuation create(Object coroutineScope,
                               Continuation continuation) {
        return new ChooseItemClickTracker(onClick, continuation);
    }

    public final Object invoke(Object coroutineScope,
                               Object continuation) {
        ChooseItemClickTracker tracker = (ChooseItemClickTracker) this.create((CoroutineScope) coroutineScope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        // The body never suspends, so its return value is ignored and Unit is returned directly.
        tracker.invokeSuspend(unit);

        return unit;
    }

    public final Object invokeSuspend(Object result) {
        // Rethrows the exception if the coroutine was resumed with a failed result.
        kotlin.ResultKt.throwOnFailure(result);
        com.bumptech.glide.AdEventHelper.showAdThen("scChoose_Item_Click", AdType.INTERSTITIAL, new ClickActionWrapper(0, this.onClick), 4);
        return Unit.INSTANCE;
    }
}
