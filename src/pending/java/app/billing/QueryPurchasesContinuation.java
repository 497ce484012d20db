/*
 * Suspended-call state for BillingManager.queryPurchases, with a productId field. On resume it
 * stores the value, ORs label with Integer.MIN_VALUE, so 2 becomes 0x80000002, and calls
 * queryPurchases with null and itself.
 */
package app.billing;

import we.g_2;
import ye.c_2;

public final class QueryPurchasesContinuation extends c_2 {
    public String productId;
    public Object result;
    public int label;
    public final BillingManager billingManager;

    public QueryPurchasesContinuation(BillingManager billingManager, g_2 continuation) {
        super(continuation);
        this.billingManager = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this frame as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.billingManager.queryPurchases(null, this);
    }
}
