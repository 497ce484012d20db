// Stand-in for Google Play Billing (com.android.billingclient.api), which no registry serves: called
// members only. See BillingClient for how it answers.
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/** A purchase the store holds; only BillingClient.markPaid makes one. */
public final class Purchase {
    final String productType;
    private final String productId;
    private final String purchaseToken;
    boolean acknowledged;

    Purchase(String productId, String productType, String purchaseToken) {
        this.productId = productId;
        this.productType = productType;
        this.purchaseToken = purchaseToken;
    }

    public int getPurchaseState() {
        // Always PURCHASED here, where Play Billing reports each purchase's own state, which can
        // be PENDING.
        return PurchaseState.PURCHASED;
    }

    public List<String> getProducts() {
        return Collections.singletonList(productId);
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public boolean isAcknowledged() {
        return acknowledged;
    }

    @Override
    public String toString() {
        return "Purchase(" + productId + ", token=" + purchaseToken + ", acknowledged=" + acknowledged + ")";
    }

    public interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }
}
