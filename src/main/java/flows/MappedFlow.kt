/*
 * Turns each list the upstream flow emits into a SuccessState and passes it on.
 */
package flows

import app.ui.presets.SuccessState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import preset.Preset

/** A flow mapped by kind; kind 3 (the only one built) wraps each favourites list in SuccessState. */
class MappedFlow(private val upstream: Flow<*>, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Each upstream value becomes exactly one SuccessState, in order, and emit suspends until
        // the downstream collector is done with it. Element types are erased, so the cast checks
        // only that the value is a List.
        upstream.collect {
            @Suppress("UNCHECKED_CAST")
            collector.emit(SuccessState(it as List<Preset>))
        }
    }
}
