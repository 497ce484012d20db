/*
 * Turns Android connectivity callbacks into updates of the NetworkState held in a shared holder's
 * MutableStateFlow. Each override first calls the platform method, then repeatedly reads the
 * current value and tries compareAndSet with a masked copy until it succeeds, so callbacks racing
 * on different threads do not drop each other's changes. None of the masks used here replace
 * isListening.
 */
package app.data;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    /**
     * Holder whose stateFlow every callback updates. The flow's value must be a NetworkState, or
     * the casts below throw.
     */
    public final NetworkStateHolder state;

    public NetworkStateCallback(NetworkStateHolder networkStateHolder) {
        this.state = networkStateHolder;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onAvailable(Network network) {
        super.onAvailable(network);
        MutableStateFlow stateFlow = this.state.stateFlow;
        // Retries with a freshly read value until stateFlow.compareAndSet accepts the update. Mask 11 (1+2+8)
        // changes only isAvailable, setting it true.
        Object value;
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, NetworkState.copy((NetworkState) value, false, null, true, false, 11)));
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onBlockedStatusChanged(Network network, boolean blocked) {
        super.onBlockedStatusChanged(network, blocked);
        MutableStateFlow stateFlow = this.state.stateFlow;
        Object value;
        // Mask 7 (1+2+4) keeps every field except isBlocked, which takes the reported blocked
        // flag.
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, NetworkState.copy((NetworkState) value, false, null, false, blocked, 7)));
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        MutableStateFlow stateFlow = this.state.stateFlow;
        Object value;
        // Mask 13 (1+4+8) keeps every field except networkCapabilities, which takes the new
        // capabilities.
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, NetworkState.copy((NetworkState) value, false, networkCapabilities, false, false, 13)));
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        super.onLost(network);
        MutableStateFlow stateFlow = this.state.stateFlow;
        Object value;
        // Mask 9 (1+8) keeps isListening and isBlocked; networkCapabilities becomes null and
        // isAvailable becomes false.
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, NetworkState.copy((NetworkState) value, false, null, false, false, 9)));
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onUnavailable() {
        super.onUnavailable();
        MutableStateFlow stateFlow = this.state.stateFlow;
        Object value;
        // Mask 11 keeps every field except isAvailable, which is set to false here. Unlike onLost,
        // the capabilities are left in place.
        do {
            value = stateFlow.getValue();
        } while (!stateFlow.compareAndSet(value, NetworkState.copy((NetworkState) value, false, null, false, false, 11)));
    }
}
