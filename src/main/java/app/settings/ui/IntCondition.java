/*
 * A Condition that holds only while the config integer's current Value equals the fixed expected
 * number.
 */
package app.settings.ui;

import com.magicfluids.Config;

public final class IntCondition implements Condition {
	public final Config.IntVal intValue;
	public final int expected;

	public IntCondition(Config.IntVal intValue, int expected) {
		this.intValue = intValue;
		this.expected = expected;
	}

	@Override
	public boolean test() {
		return intValue.Value == expected;
	}
}
