/*
 * An abstract carrier for the amount and currency of an ad payment, with no state of its own.
 */
package ads.inline;

/**
 * What one paid event of an ad earned: value() is the value, currencyCode() the currency code.
 */
public abstract class AdRevenue {
    public abstract double value();

    public abstract String currencyCode();
}
