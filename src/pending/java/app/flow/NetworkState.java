/*
 * Immutable snapshot of four connectivity flags with value semantics. equals compares all four,
 * hashCode combines them one after another, and toString lists them in constructor order.
 */
package app.flow;

import com.bytedance.sdk.component.adexpress.dynamic.dynamicview.a_2;

import text.TextFormatter;

public final class NetworkState {
    public final boolean isConnected;
    public final boolean isMetered;
    public final boolean isNotRoaming;
    public final boolean isValidated;

    /**
     * The parameter order is connected, validated, metered, not-roaming, which differs from the
     * order the fields are declared in. Arguments must follow this order.
     */
    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkState)) {
            return false;
        }
        NetworkState that = (NetworkState) other;
        if (this.isConnected != that.isConnected) {
            return false;
        }
        if (this.isValidated != that.isValidated) {
            return false;
        }
        if (this.isMetered != that.isMetered) {
            return false;
        }
        return this.isNotRoaming == that.isNotRoaming;
    }

    public final int hashCode() {
        // Starts from isConnected's hash times 31, then has a_2.d fold in isValidated and then
        // isMetered with factor 31. isNotRoaming's hash is added last.
        return Boolean.hashCode(this.isNotRoaming) + a_2.d(this.isMetered, a_2.d(this.isValidated, Boolean.hashCode(this.isConnected) * 31, 31), 31);
    }

    public final String toString() {
        return TextFormatter.appendAndClose(new StringBuilder("NetworkState(isConnected=").append(this.isConnected)
                .append(", isValidated=").append(this.isValidated)
                .append(", isMetered=").append(this.isMetered)
                .append(", isNotRoaming="), this.isNotRoaming, ')');
    }
}
