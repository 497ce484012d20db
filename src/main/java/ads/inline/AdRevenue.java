package ads.inline;

/**
 * What one paid event of an ad earned: m() is the value, k() the currency code.
 */
public abstract class AdRevenue {
    public abstract double m();

    public abstract String k();
}
