// Stand-in for Google Play Billing (com.android.billingclient.api), which no registry serves: called
// members only. See BillingClient for how it answers.
package com.android.billingclient.api;

public final class PendingPurchasesParams {
    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder enableOneTimeProducts() {
            // Records nothing, unlike Play Billing, which turns on pending one-time purchases with
            // this call.
            return this;
        }

        public PendingPurchasesParams build() {
            return new PendingPurchasesParams();
        }
    }
}
