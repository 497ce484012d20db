/*
 * Value object for one base plan of a subscription product, so one ProductDetails can back several
 * instances, one per base plan. It holds the plan's id, first-phase Price and offer token, plus
 * the Offer list matched to that plan. Its equals, hashCode and toString cover all seven fields.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;
import com.android.billingclient.api.ProductDetails;
import model.ViewBindings;

import java.util.List;

public final class SubscriptionProduct extends ViewBindings {
    public final String basePlanId;
    public final List<Offer> offers;
    /**
     * Token of the base plan entry itself, distinct from the tokens inside the offers.
     */
    public final String offerToken;
    /**
     * Built from the base plan's first pricing phase only.
     */
    public final Price price;
    public final ProductDetails productDetails;
    public final String productId;
    public final String title;

    /**
     * Arguments are stored without null checks or copying; hashCode calls hashCode on each field,
     * so a null argument fails there.
     */
    public SubscriptionProduct(String productId, String title, Price price, String basePlanId, List<Offer> offers, String offerToken, ProductDetails productDetails) {
        this.productId = productId;
        this.title = title;
        this.price = price;
        this.basePlanId = basePlanId;
        this.offers = offers;
        this.offerToken = offerToken;
        this.productDetails = productDetails;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionProduct)) {
            return false;
        }
        SubscriptionProduct subscriptionProduct = (SubscriptionProduct) obj;
        // The comparison includes the offers list element by element and the ProductDetails
        // through its own equals.
        if (Intrinsics.areEqual(this.productId, subscriptionProduct.productId) && Intrinsics.areEqual(this.title, subscriptionProduct.title) && Intrinsics.areEqual(this.price, subscriptionProduct.price) && Intrinsics.areEqual(this.basePlanId, subscriptionProduct.basePlanId) && Intrinsics.areEqual(this.offers, subscriptionProduct.offers) && Intrinsics.areEqual(this.offerToken, subscriptionProduct.offerToken) && Intrinsics.areEqual(this.productDetails, subscriptionProduct.productDetails)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Fields are mixed in declaration order, each step multiplied by 31.
        return this.productDetails.hashCode() + (((this.offers.hashCode() + (((this.price.hashCode() + ((this.productId.hashCode() * 31 + this.title.hashCode()) * 31)) * 31 + this.basePlanId.hashCode()) * 31)) * 31 + this.offerToken.hashCode()) * 31);
    }

    @Override // model.ViewBindings
    public final ProductDetails getProductDetails() {
        return this.productDetails;
    }

    @Override // java.lang.Object
    public final String toString() {
        // The printed label is "Subscription", not the class name.
        StringBuilder sb = new StringBuilder("Subscription(productId=");
        sb.append(this.productId);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", price=");
        sb.append(this.price);
        sb.append(", basePlanId=");
        sb.append(this.basePlanId);
        sb.append(", offers=");
        sb.append(this.offers);
        sb.append(", offerToken=");
        sb.append(this.offerToken);
        sb.append(", productDetails=");
        sb.append(this.productDetails);
        sb.append(')');
        return sb.toString();
    }
}
