/*
 * A FlowCollector that writes each emitted value into a view model's state.
 */
package app.ui

import app.quateren.QuateRenViewModel
import kotlinx.coroutines.flow.FlowCollector

/** Hands each collected state to a view model's state; kind 2 (the only one built) is QuateRenViewModel's. */
class UiStateCollector(private val target: Any, private val kind: Int) : FlowCollector<Any?> {
    /**
     * kind is not read: target is always cast to QuateRenViewModel, and any other target throws
     * ClassCastException.
     */
    override suspend fun emit(value: Any?) {
        (target as QuateRenViewModel).state.value = value
    }
}
