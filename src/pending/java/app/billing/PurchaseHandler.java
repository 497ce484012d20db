package app.billing;

import b4.k_2;
import com.android.billingclient.api.Purchase;
import timber.log.Timber;

public final class PurchaseHandler {
    public final Purchase purchase;

    public PurchaseHandler(Purchase purchase) {
        this.purchase = purchase;
    }

    /**
     * Only response code 0 is logged. Any other code returns without output.
     */
    public final void onAcknowledgeResponse(k_2 billingResult) {
        b8.f_2.j(billingResult, "billingResult");
        if (billingResult.a == 0) {
            Timber.Forest.i(this.purchase + " acknowledged success");
        }
    }

    public final void onConsumeResponse(k_2 billingResult, String outToken) {
        b8.f_2.j(billingResult, "billingResult");
        b8.f_2.j(outToken, "outToken");
        Timber.Forest.i(this.purchase + " Consume success");
    }
}
