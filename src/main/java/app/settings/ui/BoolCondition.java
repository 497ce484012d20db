/*
 * A Condition that holds while the wrapped config boolean's Value is true, read anew on every
 * test.
 */
package app.settings.ui;

import com.magicfluids.Config;

public final class BoolCondition implements Condition {
    public final Config.BoolVal boolValue;

    public BoolCondition(Config.BoolVal boolValue) {
        this.boolValue = boolValue;
    }

    @Override
    public boolean test() {
        return this.boolValue.Value;
    }
}
