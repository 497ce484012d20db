/*
 * Holds the three premium product ids, weekly, monthly and yearly, as a raw List.
 */
package app.language;

import java.util.List;

public abstract class ProductIds {
    public static final List premiumProducts;

    static {
        premiumProducts = kotlin.collections.CollectionsKt.listOf(new String[]{"premium_weekly", "premium_monthly", "premium_yearly"});
    }
}
