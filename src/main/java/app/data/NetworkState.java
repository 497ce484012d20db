/*
 * Immutable snapshot of a network's state: whether it is listening, available or blocked, and its
 * capabilities. Copies are made through a bit mask that selects which fields keep their old
 * values, and NetworkStateCallback relies on this to change one field at a time. Equality, hashing
 * and the printed form all cover the same four fields, so two snapshots with equal fields compare
 * and hash alike.
 */
package app.data;

import kotlin.jvm.internal.Intrinsics;
import android.net.NetworkCapabilities;

public final class NetworkState {
    public final boolean isAvailable;
    public final boolean isBlocked;
    public final boolean isListening;
    public final NetworkCapabilities networkCapabilities;

    public NetworkState(boolean isListening, NetworkCapabilities networkCapabilities, boolean isAvailable, boolean isBlocked) {
        this.isListening = isListening;
        this.networkCapabilities = networkCapabilities;
        this.isAvailable = isAvailable;
        this.isBlocked = isBlocked;
    }

    // Each bit set in mask keeps the current value of the matching field instead of the given one.
    public static NetworkState copy(NetworkState networkState, boolean isListening, NetworkCapabilities networkCapabilities, boolean isAvailable, boolean isBlocked, int mask) {
        if ((mask & 1) != 0) {
            isListening = networkState.isListening;
        }
        if ((mask & 2) != 0) {
            networkCapabilities = networkState.networkCapabilities;
        }
        if ((mask & 4) != 0) {
            isAvailable = networkState.isAvailable;
        }
        if ((mask & 8) != 0) {
            isBlocked = networkState.isBlocked;
        }
        // Example: mask 7 (1+2+4) keeps isListening, networkCapabilities and isAvailable, so only
        // isBlocked comes from the arguments. Mask 0 takes all four arguments, and mask 15 copies
        // the source unchanged.
        return new NetworkState(isListening, networkCapabilities, isAvailable, isBlocked);
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NetworkState)) {
            return false;
        }
        NetworkState networkState = (NetworkState) obj;
        if (this.isListening != networkState.isListening) {
            return false;
        }
        // areEqual accepts null on either side, so two snapshots whose capabilities are both null
        // still count as equal here.
        if (!Intrinsics.areEqual(this.networkCapabilities, networkState.networkCapabilities)) {
            return false;
        }
        if (this.isAvailable != networkState.isAvailable) {
            return false;
        }
        return this.isBlocked == networkState.isBlocked;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int hashCode = Boolean.hashCode(this.isListening) * 31;
        NetworkCapabilities networkCapabilities = this.networkCapabilities;
        // Folds the fields in declaration order as ((listening*31 + caps)*31 + available)*31 +
        // blocked, with null capabilities counting as 0. This matches the fields that equals
        // compares.
        return Boolean.hashCode(this.isBlocked) + ((hashCode + (networkCapabilities == null ? 0 : networkCapabilities.hashCode())) * 31 + Boolean.hashCode(this.isAvailable)) * 31;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("CurrentNetwork(isListening=");
        sb.append(this.isListening);
        sb.append(", networkCapabilities=");
        sb.append(this.networkCapabilities);
        sb.append(", isAvailable=");
        sb.append(this.isAvailable);
        sb.append(", isBlocked=");
        sb.append(this.isBlocked);
        sb.append(")");
        return sb.toString();
    }
}
