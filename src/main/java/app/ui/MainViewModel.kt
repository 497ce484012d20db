/*
 * Exposes the network state and the current destination id to MainActivity.
 */
package app.ui

import androidx.lifecycle.ViewModel
import app.data.NetworkStateHolder
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import remote.RemoteRepository

/** MainActivity's view model: it keeps the network state listening while the activity lives. */
class MainViewModel(
    private val networkStateHolder: NetworkStateHolder,
    private val remoteRepository: RemoteRepository,
) : ViewModel() {
    /** Whether the network is usable now. */
    val networkState: StateFlow<Boolean> = networkStateHolder.networkState

    /** The id of the navigation destination shown, for the activity's bars. */
    val observerDestination = MutableStateFlow<Int?>(null)

    init {
        // Listening starts when the view model is created and lasts across configuration changes.
        networkStateHolder.startListening()
    }

    override fun onCleared() {
        // Paired with startListening in init; listening stops only when the view model is cleared
        // for good.
        networkStateHolder.stopListening()
    }
}
