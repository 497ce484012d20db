/*
 * Callers read the underlying ProductDetails through getProductDetails without knowing which
 * product subclass they hold.
 */
package model;

import com.android.billingclient.api.ProductDetails;

/** A product the store lists (InAppProduct or SubscriptionProduct), with the details it came from. */
public abstract class ViewBindings {
    public abstract ProductDetails getProductDetails();
}
