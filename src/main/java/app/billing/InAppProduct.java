/*
 * Value object for one one-time product built from a product-details result. It keeps the
 * identifier, title, Price and source ProductDetails. It always sets basePlanId and offerToken to
 * "", the two fields that SubscriptionProduct fills from a base plan. Its equals, hashCode and
 * toString cover all six fields.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;
import com.android.billingclient.api.ProductDetails;
import model.ViewBindings;

public final class InAppProduct extends ViewBindings {
    /**
     * basePlanId and offerToken are always "" for this type, because the constructor takes no
     * value for either.
     */
    public final String basePlanId;
    public final String offerToken;
    public final ProductDetails productDetails;
    public final String productId;
    public final Price price;
    public final String title;

    /**
     * No argument is null-checked here; since hashCode calls hashCode on every field, a null
     * argument surfaces later as a NullPointerException.
     */
    public InAppProduct(String productId, Price price, String title, ProductDetails productDetails) {
        this.productId = productId;
        this.price = price;
        this.basePlanId = "";
        this.title = title;
        this.productDetails = productDetails;
        this.offerToken = "";
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof InAppProduct)) {
            return false;
        }
        InAppProduct inAppProduct = (InAppProduct) obj;
        // The ProductDetails objects are compared too, so equality also depends on
        // ProductDetails.equals.
        if (Intrinsics.areEqual(this.productId, inAppProduct.productId) && Intrinsics.areEqual(this.price, inAppProduct.price) && Intrinsics.areEqual(this.basePlanId, inAppProduct.basePlanId) && Intrinsics.areEqual(this.title, inAppProduct.title) && Intrinsics.areEqual(this.productDetails, inAppProduct.productDetails) && Intrinsics.areEqual(this.offerToken, inAppProduct.offerToken)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Any change must still make equal objects hash equal.
        return this.offerToken.hashCode() + (((((this.price.hashCode() + (this.productId.hashCode() * 31)) * 31 + this.basePlanId.hashCode()) * 31 + this.title.hashCode()) * 31 + this.productDetails.hashCode()) * 31);
    }

    @Override // model.ViewBindings
    public final ProductDetails getProductDetails() {
        return this.productDetails;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The printed label is "InApp", not the class name.
        StringBuilder sb = new StringBuilder("InApp(productId=");
        sb.append(this.productId);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", basePlanId=");
        sb.append(this.basePlanId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", productDetails=");
        sb.append(this.productDetails);
        sb.append(", offerToken=");
        return sb.append(this.offerToken).append(')').toString();
    }
}
