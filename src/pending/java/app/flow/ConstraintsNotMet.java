/*
 * Constraint state that carries an int reason. Equality, hashing and the text form all depend only
 * on that reason, so two instances with the same reason are interchangeable.
 */
package app.flow;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2;

public final class ConstraintsNotMet extends ConstraintState {
    public final int reason;

    public ConstraintsNotMet(int reason) {
        this.reason = reason;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ConstraintsNotMet)) {
            return false;
        }
        ConstraintsNotMet that = (ConstraintsNotMet) other;
        return this.reason == that.reason;
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the reason itself, so equal reasons always give equal hashes.
        return Integer.hashCode(this.reason);
    }

    @Override
    public final String toString() {
        return a_2.l(new StringBuilder("ConstraintsNotMet(reason="), this.reason, ')');
    }
}
