/*
 * Keeps the suspended state of BillingManager.querySubscriptions. On resume it stores the value,
 * sets label's top bit and calls querySubscriptions again with null and itself.
 */
package app.billing;

import we.g_2;
import ye.c_2;

public final class ConnectContinuation extends c_2 {
    public Object result;
    public int label;
    public final BillingManager billingManager;

    public ConnectContinuation(BillingManager billingManager, g_2 continuation) {
        super(continuation);
        this.billingManager = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this frame as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.billingManager.querySubscriptions(null, this);
    }
}
