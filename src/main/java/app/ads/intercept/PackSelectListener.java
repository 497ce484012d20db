/*
 * Adapts a Kotlin click callback to Java: invoking it passes the row's pack to the adapter's
 * handler.
 */
package app.ads.intercept;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import premium.PremiumAdapter;
import premium.PremiumPackModel;

/** A premium pack row's click (kind 3): hands the row's pack to the adapter's handler. */
public final class PackSelectListener implements Function0<Unit> {
    public final int kind;
    public final PremiumAdapter adapter;
    public final PremiumPackModel model;

    public PackSelectListener(int kind, PremiumAdapter adapter, PremiumPackModel model) {
        this.kind = kind;
        this.adapter = adapter;
        this.model = model;
    }

    /**
     * adapter.handler is read at each click and must be a Function1 that accepts the pack, or the
     * cast throws.
     */
    @Override
    public Unit invoke() {
        ((Function1) adapter.handler).invoke(model);
        return Unit.INSTANCE;
    }
}
