/*
 * Describes one ad slot by placement id and layout resource, plus a random long that keeps two
 * slots with the same placement and layout distinct.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;

public final class ViewAdModel {
    public final String placementId;
    public final int layoutId;
    public final long timeStamp;

    public ViewAdModel(String placementId, int layoutId) {
        // Because this value is random, two ads built with the same arguments are unequal and are
        // diffed as separate rows.
        long nextLong = kotlin.random.Random.Default.nextLong();
        this.placementId = placementId;
        this.layoutId = layoutId;
        this.timeStamp = nextLong;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ViewAdModel)) {
            return false;
        }
        ViewAdModel viewAdModel = (ViewAdModel) obj;
        // Equality needs all three fields to match, so only the same instance, or one carrying the
        // same timeStamp, counts as the same ad.
        if (this.timeStamp == viewAdModel.timeStamp && Intrinsics.areEqual(this.placementId, viewAdModel.placementId) && this.layoutId == viewAdModel.layoutId) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines the same three fields as equals, so equal ads hash equally; placementId must be
        // non-null here.
        return Long.hashCode(this.timeStamp)
                + (this.placementId.hashCode() * 31 + this.layoutId) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ViewAdModel(placementId=");
        sb.append(this.placementId);
        sb.append(", layoutId=");
        sb.append(this.layoutId);
        sb.append(", timeStamp=");
        return sb.append(this.timeStamp).append(")").toString();
    }
}
