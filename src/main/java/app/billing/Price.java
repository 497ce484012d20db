/*
 * Value type for one price point: an amount in micro-units, a currency code, a display string and
 * a billing period, with equals and hashCode over all four. BillingResponseListener builds one
 * Price per base plan or in-app product and one per offer phase.
 */
package app.billing;

import kotlin.jvm.internal.Intrinsics;


public final class Price {
    public final String billingPeriod;
    public final String formattedPrice;
    /**
     * Millionths of the currency unit: 1,990,000 means 1.99.
     */
    public final long priceAmountMicros;
    public final String priceCurrencyCode;

    /**
     * The three strings are checked for null on entry, and the call throws if any is null. Empty
     * strings are accepted and stand for an absent value in BillingResponseListener.
     */
    public Price(long priceAmountMicros, String priceCurrencyCode, String formattedPrice, String billingPeriod) {
        Intrinsics.checkNotNullParameter(priceCurrencyCode, "priceCurrencyCode");
        Intrinsics.checkNotNullParameter(formattedPrice, "formattedPrice");
        Intrinsics.checkNotNullParameter(billingPeriod, "billingPeriod");
        this.priceAmountMicros = priceAmountMicros;
        this.priceCurrencyCode = priceCurrencyCode;
        this.formattedPrice = formattedPrice;
        this.billingPeriod = billingPeriod;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Price)) {
            return false;
        }
        Price price = (Price) obj;
        // formattedPrice is part of equality, so the same amount and currency formatted
        // differently, such as "$1.99" and "US$1.99", are not equal.
        if (this.priceAmountMicros != price.priceAmountMicros || !Intrinsics.areEqual(this.priceCurrencyCode, price.priceCurrencyCode) || !Intrinsics.areEqual(this.formattedPrice, price.formattedPrice) || !Intrinsics.areEqual(this.billingPeriod, price.billingPeriod)) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Long.hashCode folds the two 32-bit halves of the amount with XOR before the fields are
        // mixed.
        return this.billingPeriod.hashCode() + (((Long.hashCode(this.priceAmountMicros) * 31 + this.priceCurrencyCode.hashCode()) * 31 + this.formattedPrice.hashCode()) * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("Price(priceAmountMicros=");
        sb.append(this.priceAmountMicros);
        sb.append(", priceCurrencyCode=");
        sb.append(this.priceCurrencyCode);
        sb.append(", formattedPrice=");
        sb.append(this.formattedPrice);
        sb.append(", billingPeriod=");
        return sb.append(this.billingPeriod).append(')').toString();
    }
}
