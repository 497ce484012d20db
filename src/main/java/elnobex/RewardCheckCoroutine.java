/*
 * Coroutine body that reports a rewarded ad's outcome. If a reward object was captured, it passes
 * the ad session to the success callback; otherwise it shows a "Failed to get Reward" toast on the
 * activity. There are no suspension points, so it finishes in one step. create copies the captured
 * values into a fresh instance, and invoke builds one and runs its body directly.
 */
package elnobex;

import android.app.Activity;

import ads.inline.AdSession;

import kotlin.ResultKt;

import app.tasks.AppUtilsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class RewardCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final Object reward;
    public final Function1 success;
    public final AdSession rewardedAd;

    public RewardCheckCoroutine(Object reward, Function1 success, AdSession rewardedAd, Activity activity, Continuation completion) {
        super(2, completion);
        this.reward = reward;
        this.success = success;
        this.rewardedAd = rewardedAd;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RewardCheckCoroutine(reward, success, rewardedAd, activity, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        RewardCheckCoroutine coroutine = (RewardCheckCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The return value of invokeSuspend is not needed here because that body always returns
        // Unit.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, this rethrows it, so neither the callback
        // nor the toast runs.
        ResultKt.throwOnFailure(result);
        if (reward != null) {
            success.invoke(rewardedAd);
        } else {
            AppUtilsKt.showToast(activity, "Failed to get Reward");
        }
        return Unit.INSTANCE;
    }
}
