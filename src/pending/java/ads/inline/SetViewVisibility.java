package ads.inline;

import com.android.haki.ads.base.HakiAdView;

/**
 * Coroutine step that shows or hides an ad view. It never suspends.
 */
public final class SetViewVisibility extends ye.h_2 implements ff.c_2 {
    public final HakiAdView view;
    public final boolean hide;

    public SetViewVisibility(HakiAdView adView, boolean hide, we.g_2 continuation) {
        super(2, continuation);
        this.view = adView;
        this.hide = hide;
    }

    public final we.g_2 create(Object obj, we.g_2 continuation) {
        return new SetViewVisibility(this.view, this.hide, continuation);
    }

    public final Object invoke(Object scope, Object completion) {
        // invoke builds a new copy bound to the given completion and runs its body right away.
        SetViewVisibility lambda = (SetViewVisibility) create((wh.a0_2) scope, (we.g_2) completion);
        se.z_2 unit = se.z_2.a;
        lambda.invokeSuspend(unit);
        return unit;
    }

    /**
     * Hiding uses INVISIBLE, not GONE, so the view keeps its layout space.
     */
    public final Object invokeSuspend(Object obj) {
        xe.a_2 suspended = xe.a_2.COROUTINE_SUSPENDED;
        d8.h_2.h0(obj);
        // INVISIBLE when hidden, VISIBLE otherwise
        this.view.setVisibility(this.hide ? 4 : 0);
        return se.z_2.a;
    }
}
