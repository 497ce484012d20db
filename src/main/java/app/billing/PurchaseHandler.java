package app.billing;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import timber.log.Timber;

public final class PurchaseHandler implements ConsumeResponseListener, AcknowledgePurchaseResponseListener {
    public final Purchase purchase;

    public PurchaseHandler(Purchase purchase) {
        this.purchase = purchase;
    }

    /**
     * Only response code 0 is logged. Any other code returns without output.
     */
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        b8.f_2.j(billingResult, "billingResult");
        if (billingResult.getResponseCode() == 0) {
            Timber.Forest.i(this.purchase + " acknowledged success");
        }
    }

    public final void onConsumeResponse(BillingResult billingResult, String outToken) {
        b8.f_2.j(billingResult, "billingResult");
        b8.f_2.j(outToken, "outToken");
        Timber.Forest.i(this.purchase + " Consume success");
    }
}
