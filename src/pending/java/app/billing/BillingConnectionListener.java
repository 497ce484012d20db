/*
 * Connection callback for BillingManager. A disconnection is only logged. A setup result whose
 * field a is 0 is logged and resumes the waiting continuation with the manager's billingClient,
 * and any other value leaves the continuation unresumed.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;
import b4.e_2;
import b4.k_2;
import reflect.kotlin.u_2;

public final class BillingConnectionListener implements e_2 {
    public final we.g_2 continuation;
    public final BillingManager manager;

    public BillingConnectionListener(BillingManager manager, wh.i_2 continuation) {
        this.manager = manager;
        this.continuation = continuation;
    }

    @Override // b4.e_2
    public final void onBillingServiceDisconnected() {
        BillingManager manager = this.manager;
        // the manager's logger is a delegated property
        u_2 property = BillingManager.delegatedProperties[0];
        manager.loggerDelegate.getValue(manager, property).i("HakiBillingManager discontected!");
    }

    @Override // b4.e_2
    public final void onBillingSetupFinished(k_2 billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Only 0 passes; other values return without resuming, so the waiting caller stays
        // suspended.
        if (billingResult.a == 0) {
            BillingManager manager = this.manager;
            u_2 property = BillingManager.delegatedProperties[0];
            manager.loggerDelegate.getValue(manager, property).i("HakiBillingManager connected!");
            this.continuation.resumeWith(manager.billingClient);
        }
    }
}
