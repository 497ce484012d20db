// Stand-in for Google Mobile Ads (com.google.android.gms.ads.AdValue).
package com.google.android.gms.ads;

public class AdValue {
    /**
     * Only UNKNOWN and ESTIMATED; the SDK also defines PUBLISHER_PROVIDED and PRECISE.
     */
    public @interface PrecisionType {
        int UNKNOWN = 0;
        int ESTIMATED = 1;
    }

    private final int precisionType;
    private final long valueMicros;
    private final String currencyCode;

    public AdValue(int precisionType, long valueMicros, String currencyCode) {
        this.precisionType = precisionType;
        this.valueMicros = valueMicros;
        this.currencyCode = currencyCode;
    }

    public int getPrecisionType() {
        return precisionType;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    @Override
    public String toString() {
        return "AdValue(" + valueMicros + " " + currencyCode + ")";
    }
}
