package ads.inline;

import com.applovin.mediation.MaxAd;

/**
 * Value wrapper: equality and hash come from the wrapped MaxAd.
 */
public final class ApplovinRevenue extends com.facebook.appevents.i_2 {
    public final MaxAd maxAd;

    public ApplovinRevenue(MaxAd maxAd) {
        b8.f_2.j(maxAd, "maxAd");
        this.maxAd = maxAd;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ApplovinRevenue)) return false;
        return b8.f_2.d(this.maxAd, ((ApplovinRevenue) other).maxAd);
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
