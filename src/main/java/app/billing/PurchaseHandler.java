/*
 * Receives the results of consume and acknowledge requests for one Purchase. It only writes log
 * lines through Timber and neither retries nor reports back.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;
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

    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Only code 0 is logged; any other result produces no output.
        if (billingResult.getResponseCode() == 0) {
            Timber.Forest.i(this.purchase + " acknowledged success");
        }
    }

    public final void onConsumeResponse(BillingResult billingResult, String outToken) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(outToken, "outToken");
        // This line is written for every callback; neither the response code nor outToken is read
        // beyond the null checks.
        Timber.Forest.i(this.purchase + " Consume success");
    }
}
