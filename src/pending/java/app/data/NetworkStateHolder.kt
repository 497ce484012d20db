package app.data

import android.content.Context
import android.net.ConnectivityManager
import com.facebook.appevents.n_2
import zh.b1_2
import zh.i1_2
import zh.l1_2
import zh.m1_2
import zh.t0_2

class NetworkStateHolder(
    context: Context,
    scope: bi.d_2
) {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

    val callback = NetworkStateCallback(this)

    val stateFlow: l1_2 = m1_2.a(NetworkState(false, null, false, false))

    val networkState: t0_2

    /**
     * The starting value is computed once from stateFlow's initial state, using the same rule
     * stated below.
     */
    init {
        val availabilityFlow = NetworkAvailabilityFlow(stateFlow, this, 0)
        val started: i1_2 = b1_2.a(0L, 3)
        val state = stateFlow.value as NetworkState
        // Initially usable only when listening, available and not blocked
        networkState = n_2.Y(
            availabilityFlow,
            scope,
            started,
            state.isListening && state.isAvailable && !state.isBlocked
        )
    }
}
