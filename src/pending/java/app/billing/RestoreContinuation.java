/*
 * Suspended-call state for BillingManager.queryAllPurchases, with a state field kept across
 * suspension. invokeSuspend records the resumed value, sets label's top bit without touching its
 * lower bits, and re-enters queryAllPurchases with itself.
 */
package app.billing;

import we.g_2;
import ye.c_2;

public final class RestoreContinuation extends c_2 {
    public Object state;
    public Object result;
    public int label;
    public final BillingManager billingManager;

    public RestoreContinuation(BillingManager billingManager, g_2 continuation) {
        super(continuation);
        this.billingManager = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this frame as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.billingManager.queryAllPurchases(this);
    }
}
