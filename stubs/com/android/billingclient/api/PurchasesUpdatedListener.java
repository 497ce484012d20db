// Stand-in for Google Play Billing (com.android.billingclient.api), which no registry serves: called
// members only. See BillingClient for how it answers.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
