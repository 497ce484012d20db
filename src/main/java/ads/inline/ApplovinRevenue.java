/*
 * Wraps a MAX ad as AdRevenue, reading revenue straight from the ad and reporting a fixed currency
 * code; equality and hash follow the wrapped ad.
 */
package ads.inline;

import kotlin.jvm.internal.Intrinsics;
import com.applovin.mediation.MaxAd;

public final class ApplovinRevenue extends AdRevenue {
    public final MaxAd maxAd;

    public ApplovinRevenue(MaxAd maxAd) {
        // A null ad is refused here, so value and hashCode can read maxAd without checks.
        Intrinsics.checkNotNullParameter(maxAd, "maxAd");
        this.maxAd = maxAd;
    }

    /** MAX reports revenue in USD. */
    @Override
    public double value() {
        return this.maxAd.getRevenue();
    }

    @Override
    public String currencyCode() {
        return "USD";
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ApplovinRevenue)) return false;
        return Intrinsics.areEqual(this.maxAd, ((ApplovinRevenue) other).maxAd);
    }

    @Override
    public int hashCode() {
        return this.maxAd.hashCode();
    }

    @Override
    public String toString() {
        return "ApplovinRevenue(maxAd=" + this.maxAd + ")";
    }
}
