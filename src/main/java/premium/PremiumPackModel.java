/*
 * Immutable row model for one subscription pack: the product, the selected and sale flags, the
 * PackType badge and the old-price text. equals and hashCode both cover all five fields, so models
 * with equal fields compare equal and hash alike.
 */
package premium;

import kotlin.jvm.internal.Intrinsics;
import app.billing.SubscriptionProduct;

public final class PremiumPackModel {
    public final SubscriptionProduct product;
    public final boolean isSelected;
    public final PackType type;
    public final String priceOld;
    public final boolean isSale;
    public PremiumPackModel(SubscriptionProduct product, boolean isSelected, PackType type, String priceOld, boolean isSale) {
        super();
        // Only priceOld is checked here. hashCode dereferences product and type, so a model built
        // with either one null throws NullPointerException when hashed.
        Intrinsics.checkNotNullParameter(priceOld, "priceOld");
        this.product = product;
        this.isSelected = isSelected;
        this.type = type;
        this.priceOld = priceOld;
        this.isSale = isSale;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PremiumPackModel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.product, ((PremiumPackModel) other).product)) {
            return false;
        }
        if (this.isSelected != ((PremiumPackModel) other).isSelected) {
            return false;
        }
        // Compared by reference, which is enough for enum constants.
        if (this.type != ((PremiumPackModel) other).type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.priceOld, ((PremiumPackModel) other).priceOld)) {
            return false;
        }
        if (this.isSale != ((PremiumPackModel) other).isSale) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Accumulates in field order with multiplier 31: ((((product·31 + selected)·31 + type)·31
        // + priceOld)·31) + sale. Boolean.hashCode gives 1231 for true and 1237 for false.
        int result = this.product.hashCode() * 0x1F;
        result = (Boolean.hashCode(this.isSelected) + result) * 0x1F;
        result = (this.type.hashCode() + result) * 0x1F;
        result = (this.priceOld.hashCode() + result) * 0x1F;
        return Boolean.hashCode(this.isSale) + result;
    }

    @Override
    public final String toString() {
        return "PremiumPackModel(product=" + this.product + ", isSelected=" + this.isSelected + ", type=" + this.type + ", priceOld=" + this.priceOld +
                ", isSale=" + this.isSale + ')';
    }
}
