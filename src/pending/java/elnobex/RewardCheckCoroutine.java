package elnobex;

import android.app.Activity;

import ads.inline.AdSession;

import app.success.ResultKt;

import app.tasks.AppUtilsKt;

import functions.Function1;

import functions.SuspendFunction2;

import common.Unit;

import coroutines.CoroutineScope;

import continuations.Continuation2;

import intrinsics.CoroutineSingletons;

import lambdas.SuspendLambda;

/**
 * Grants or refuses a reward once. A non-null reward passes rewardedAd to success; a null one
 * shows a failure toast on activity.
 */
public final class RewardCheckCoroutine extends SuspendLambda implements SuspendFunction2 {
    public final Activity activity;
    public final Object reward;
    public final Function1 success;
    public final AdSession rewardedAd;

    public RewardCheckCoroutine(Object obj, Function1 function1, AdSession adSession, Activity activity, Continuation2 continuation2) {
        reward = obj;
        success = function1;
        rewardedAd = adSession;
        this.activity = activity;
        super(2, continuation2);
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        RewardCheckCoroutine invoke = new RewardCheckCoroutine(reward, success, rewardedAd, activity, continuation);
        return invoke;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Runs the body at once on a fresh copy and returns Unit, never the suspended marker.
        RewardCheckCoroutine coroutine = (RewardCheckCoroutine) create((CoroutineScope) p1, (Continuation2) p2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed resume result before the reward is checked, so neither success nor the
        // toast runs on failure.
        ResultKt.throwOnFailure(obj);
        if (reward != null) {
            success.invoke(rewardedAd);
        } else {
            AppUtilsKt.showToast(activity, "Failed to get Reward");
        }
        return Unit.INSTANCE;
    }
}
