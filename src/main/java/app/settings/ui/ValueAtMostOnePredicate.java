/*
 * Condition that holds while the integer value is 1 or below, negatives included. The value is
 * read fresh on each test call.
 */
package app.settings.ui;

import com.magicfluids.Config;

public final class ValueAtMostOnePredicate implements Condition {
    public final Config.IntVal value;

    public ValueAtMostOnePredicate(Config.IntVal val) {
        this.value = val;
    }

    @Override // app.settings.ui.Condition
    public final boolean test() {
        return this.value.Value <= 1;
    }
}
