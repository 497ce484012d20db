package app.language;

import collections.ListFactory;

import java.util.List;

public abstract class ProductIds {
    /**
     * Fixed at class load, holding the weekly, monthly and yearly IDs in that order.
     */
    public static final List premiumProducts;

    static {
        premiumProducts = ListFactory.listOf(new String[]{"premium_weekly", "premium_monthly", "premium_yearly"});
    }
}
