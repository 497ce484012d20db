package app.quateren;

import com.android.haki.ads.base.AdType;

import se.z_2;
import wh.a0_2;

public final class ChooseItemClickTracker extends ye.h_2
        implements ff.c_2 {
    public final ff.a_2 onClick;

    public ChooseItemClickTracker(ff.a_2 onClick, we.g_2 continuation) {
        super(2, continuation);
        this.onClick = onClick;
    }

    public final we.g_2 create(Object coroutineScope,
                               we.g_2 continuation) {
        // The scope argument is not kept. Only onClick is carried to the new copy.
        return new ChooseItemClickTracker(onClick, continuation);
    }

    public final Object invoke(Object coroutineScope,
                               Object continuation) {
        ChooseItemClickTracker tracker = (ChooseItemClickTracker) this.create((a0_2) coroutineScope, (we.g_2) continuation);
        z_2 unit = z_2.a;
        tracker.invokeSuspend(unit);

        return unit;
    }

    public final Object invokeSuspend(Object result) {
        xe.a_2 suspended = xe.a_2.COROUTINE_SUSPENDED;
        d8.h_2.h0(result);
        // The kind-0 wrapper runs onClick when called back and drops its result. The placement
        // name and INTERSTITIAL type go along with it.
        com.bumptech.glide.d_2.A("scChoose_Item_Click", AdType.INTERSTITIAL, new ClickActionWrapper(0, this.onClick), 4);
        return z_2.a;
    }
}
