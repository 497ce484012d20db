/*
 * Coroutine block that shows or hides a HakiAdView when it is launched. create copies the view and
 * the flag into a new instance bound to the given continuation. invoke builds that copy and runs
 * its body at once.
 */
package ads.inline;

import android.view.View;

import com.android.haki.ads.base.HakiAdView;

public final class SetViewVisibility extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final HakiAdView view;
    public final boolean hide;

    public SetViewVisibility(HakiAdView adView, boolean hide, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.view = adView;
        this.hide = hide;
    }

    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SetViewVisibility(this.view, this.hide, continuation);
    }

    public final Object invoke(Object scope, Object completion) {
        SetViewVisibility lambda = (SetViewVisibility) create(scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body never suspends, so invoke returns Unit directly instead of a suspension marker.
        lambda.invokeSuspend(unit);
        return unit;
    }

    /**
     * Hiding uses INVISIBLE, which keeps the view's layout space, unlike GONE.
     */
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine resumed with a failure, before the view is touched.
        kotlin.ResultKt.throwOnFailure(obj);
        // INVISIBLE when hidden, VISIBLE otherwise
        this.view.setVisibility(this.hide ? View.INVISIBLE : View.VISIBLE);
        return kotlin.Unit.INSTANCE;
    }
}
