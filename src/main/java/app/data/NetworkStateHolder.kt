/*
 * Keeps the device's network state in a mutable state flow and exposes a Boolean view of it,
 * shared in the given scope while anyone collects it. startListening() and stopListening() flip
 * the listening state and register or unregister the callback, which is handed this holder. Each
 * returns early when already in the wanted state, so every register is paired with one unregister.
 */
package app.data

import android.content.Context
import android.net.ConnectivityManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class NetworkStateHolder(
    context: Context,
    scope: CoroutineScope
) {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val callback = NetworkStateCallback(this)

    @JvmField
    val stateFlow: MutableStateFlow<NetworkState> = MutableStateFlow(NetworkState(false, null, false, false))

    val networkState: StateFlow<Boolean>

    init {
        @Suppress("UNCHECKED_CAST")
        val availabilityFlow = CollectorWrapper(stateFlow, this, 0) as Flow<Boolean>
        // With no stop timeout, upstream collection starts with the first subscriber and stops as
        // soon as the last one leaves, while the last value stays cached.
        val started: SharingStarted = SharingStarted.WhileSubscribed()
        // stateFlow is declared above this init block, so it already holds its all-false starting
        // state here and the start value works out to false.
        val state = stateFlow.value
        // Initially usable only when listening, available and not blocked
        networkState = availabilityFlow.stateIn(
            scope,
            started,
            state.isListening && state.isAvailable && !state.isBlocked
        )
    }

    /** Registers the callback with the system; from then on the state follows connectivity. */
    fun startListening() {
        if (stateFlow.value.isListening) return
        stateFlow.value = NetworkState.copy(stateFlow.value, true, null, false, false, 14)
        // The guard above keeps this from running twice in a row, since ConnectivityManager
        // rejects a callback that is already registered.
        connectivityManager.registerDefaultNetworkCallback(callback)
    }

    fun stopListening() {
        if (!stateFlow.value.isListening) return
        connectivityManager.unregisterNetworkCallback(callback)
        stateFlow.value = NetworkState.copy(stateFlow.value, false, null, false, false, 14)
    }
}
