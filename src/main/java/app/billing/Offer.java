/*
 * Holds one subscription offer: its id, purchase token, tags and the Price of each pricing phase,
 * with field-by-field equals, hashCode and toString.
 */
package app.billing;


import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class Offer {
    public final String id;
    public final String offerToken;
    public final List<Price> prices;
    public final List<String> tags;

    /**
     * Parameter order is tags, id, prices, offerToken, which differs from the field order; both
     * lists are stored by reference.
     */
    public Offer(ArrayList tags, String id, ArrayList prices, String offerToken) {
        this.id = id;
        this.offerToken = offerToken;
        this.tags = tags;
        this.prices = prices;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Offer)) {
            return false;
        }
        Offer offer = (Offer) obj;
        // List equality is element by element and order-sensitive, so the same prices in another
        // phase order make a different offer.
        if (!Intrinsics.areEqual(this.id, offer.id) || !Intrinsics.areEqual(this.offerToken, offer.offerToken) || !Intrinsics.areEqual(this.tags, offer.tags) || !Intrinsics.areEqual(this.prices, offer.prices)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.prices.hashCode() + ((this.tags.hashCode() + (this.id.hashCode() * 31 + this.offerToken.hashCode()) * 31) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("Offer(id=");
        sb.append(this.id);
        sb.append(", offerToken=");
        sb.append(this.offerToken);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(", prices=");
        return sb.append(this.prices).append(')').toString();
    }
}
