/*
 * Wraps an AdMob AdValue as AdRevenue, turning micros into whole currency units and passing the
 * currency code through; equality and hash follow the wrapped value.
 */
package ads.inline;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.ads.AdValue;

public final class AdmobRevenue extends AdRevenue {
    public final AdValue adValue;

    public AdmobRevenue(AdValue adValue) {
        this.adValue = adValue;
    }

    /** AdMob pays in micros of the currency. */
    @Override
    public double value() {
        // Example: 2,500,000 micros gives 2.5.
        return this.adValue.getValueMicros() / 1_000_000.0;
    }

    @Override
    public String currencyCode() {
        return this.adValue.getCurrencyCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AdmobRevenue)) return false;
        return Intrinsics.areEqual(this.adValue, ((AdmobRevenue) other).adValue);
    }

    @Override
    public int hashCode() {
        return this.adValue.hashCode();
    }

    @Override
    public String toString() {
        return "AdmobRevenue(adValue=" + this.adValue + ")";
    }
}
