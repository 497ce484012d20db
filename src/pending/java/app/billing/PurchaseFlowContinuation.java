/*
 * Suspended-call state for BillingManager.launchBillingFlow, with public activity, offer and
 * params fields that persist across suspension. invokeSuspend records the resumed value, sets
 * label's top bit and re-enters launchBillingFlow with three nulls and itself.
 */
package app.billing;

import android.app.Activity;
import model.ViewBindings;
import we.g_2;
import ye.c_2;

public final class PurchaseFlowContinuation extends c_2 {
    public Activity activity;
    public Offer offer;
    public ViewBindings params;
    public Object result;
    public int label;
    public final BillingManager billingManager;

    public PurchaseFlowContinuation(BillingManager billingManager, g_2 continuation) {
        super(continuation);
        this.billingManager = billingManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // marks this frame as being resumed
        this.label |= Integer.MIN_VALUE;
        return this.billingManager.launchBillingFlow(null, null, null, this);
    }
}
