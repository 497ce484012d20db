/*
 * Holds one row for the ad-aware lists: an AdItemType plus data or an ad, with value equality and
 * hashing over all three fields.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class BaseAdModel<T> {
    public final AdItemType type;
    public final T data;
    public final ViewAdModel ad;

    public BaseAdModel(AdItemType type, T data, ViewAdModel ad, int mask) {
        this.type = type;
        // Bits in mask clear fields regardless of the arguments: bit 2 nulls data and bit 4 nulls
        // ad. For example, mask 4 keeps data and drops ad, and mask 6 drops both.
        this.data = (mask & 2) != 0 ? null : data;
        this.ad = (mask & 4) != 0 ? null : ad;
    }

    /** A data item: type and data, no ad. */
    public BaseAdModel(AdItemType type, T data) {
        this(type, data, null, 4);
    }

    public final boolean isAd() {
        // Only type decides this, so an AD row can still carry data or a null ad.
        if (this.type == AdItemType.AD) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BaseAdModel)) {
            return false;
        }
        BaseAdModel baseAdModel = (BaseAdModel) obj;
        if (this.type != baseAdModel.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.data, baseAdModel.data)) {
            return false;
        }
        return Intrinsics.areEqual(this.ad, baseAdModel.ad);
    }

    @Override
    public final int hashCode() {
        // Combines type, data and ad with the 31 multiplier, counting null as 0, which matches
        // equals; type must be non-null.
        int hashCode = this.type.hashCode() * 31;
        int adHash = 0;
        Object obj = this.data;
        int hashCode2 = (hashCode + (obj == null ? 0 : obj.hashCode())) * 31;
        ViewAdModel viewAdModel = this.ad;
        if (viewAdModel != null) {
            adHash = viewAdModel.hashCode();
        }
        return hashCode2 + adHash;
    }

    @Override
    public final String toString() {
        return "BaseAdModel(type=" + this.type + ", data=" + this.data + ", ad=" + this.ad + ")";
    }
}
