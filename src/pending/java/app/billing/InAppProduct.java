package app.billing;

import b4.q_2;
import model.ViewBindings;
import text.TextFormatter;
import util.HashUtils;

/**
 * basePlanId and offerToken are always empty strings here. This way every product type exposes
 * them without null values.
 */
public final class InAppProduct extends ViewBindings {
    public final String basePlanId;
    public final String offerToken;
    public final q_2 productDetails;
    public final String productId;
    public final Price price;
    public final String title;

    public InAppProduct(String productId, Price price, String title, q_2 productDetails) {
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
        // Equality checks all six fields, including the two fixed empty strings. An InAppProduct
        // therefore never equals a SubscriptionProduct, even with the same productId.
        if (b8.f_2.d(this.productId, inAppProduct.productId) && b8.f_2.d(this.price, inAppProduct.price) && b8.f_2.d(this.basePlanId, inAppProduct.basePlanId) && b8.f_2.d(this.title, inAppProduct.title) && b8.f_2.d(this.productDetails, inAppProduct.productDetails) && b8.f_2.d(this.offerToken, inAppProduct.offerToken)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // The hash uses productDetails.a, while equals compares the whole productDetails object.
        // Any change must still make equal objects hash equal.
        return this.offerToken.hashCode() + HashUtils.combineHash(this.productDetails.a, HashUtils.combineHash(this.title, HashUtils.combineHash(this.basePlanId, (this.price.hashCode() + (this.productId.hashCode() * 31)) * 31, 31), 31), 31);
    }

    @Override // model.ViewBindings
    public final q_2 getProductDetails() {
        return this.productDetails;
    }

    @Override // java.lang.Object
    public final String toString() {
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
        return TextFormatter.finish(sb, this.offerToken, ')');
    }
}
