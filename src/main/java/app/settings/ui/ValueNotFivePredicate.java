/*
 * Condition true for every integer value except 5; for example, 4 and 6 pass. The value is read
 * fresh on each test call.
 */
package app.settings.ui;

import com.magicfluids.Config;

public final class ValueNotFivePredicate implements Condition {
    public final Config.IntVal value;

    public ValueNotFivePredicate(Config.IntVal val) {
        this.value = val;
    }

    @Override // app.settings.ui.Condition
    public final boolean test() {
        return this.value.Value != 5;
    }
}
