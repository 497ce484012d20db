/*
 * Suspended-call state for BillingManager.queryProductDetails, whose productId and products fields
 * persist between suspensions. invokeSuspend records the resumed value and re-enters
 * queryProductDetails with two nulls and itself.
 */
package app.billing;

import we.g_2;
import ye.c_2;

import java.util.List;

public final class FetchProductsContinuation extends c_2 {
    public String productId;
    public List products;
    public Object result;
    public int label;
    public final BillingManager billingManager;

    public FetchProductsContinuation(BillingManager billingManager, g_2 continuation) {
        super(continuation);
        this.billingManager = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this frame as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.billingManager.queryProductDetails(null, null, this);
    }
}
