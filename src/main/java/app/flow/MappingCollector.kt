/*
 * Converts each value from an upstream flow according to kind and emits the result to the
 * downstream collector in target. Kind 1 turns a network state into one boolean. Kind 2 mixes ad
 * placeholders into a preset list and wraps it in a success state. Kind 4 runs a suspend transform
 * from source, then passes the value on unchanged. Any other kind reads the value as a
 * subscription count.
 */
package app.flow

import app.ui2.AdPlaceholder
import app.ui2.AdItemType
import app.ui2.BaseAdModel
import app.data.NetworkState
import preset.Preset
import app.quateren.SuccessState
import com.magicfluids.jaltarex.livewallpaper.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

internal class MappingCollector(
    private val kind: Int,
    private val target: Any?,
    private val source: Any?,
) : FlowCollector<Any?> {

    // Sends START the first time the count rises above zero.
    private suspend fun emitOnce(subscriptionCount: Int) {
        val flag = target as Ref.BooleanRef
        // The BooleanRef persists across calls, so once set, later counts send nothing more, even
        // if the count falls to zero and rises again.
        if (subscriptionCount > 0 && !flag.element) {
            flag.element = true
            @Suppress("UNCHECKED_CAST")
            val collector = source as FlowCollector<Any?>
            collector.emit(SharingCommand.START)
        }
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            1 -> {
                val collector = target as FlowCollector<Any?>
                val networkState = value as NetworkState
                // Emits true only when the state is listening, available and not blocked. If any
                // one check fails, it emits false.
                collector.emit(
                    networkState.isListening && networkState.isAvailable && !networkState.isBlocked
                )
            }

            2 -> {
                val collector = target as FlowCollector<Any?>
                val presets = value as List<Preset>
                val list = java.util.ArrayList<BaseAdModel<Preset>>()
                for (preset in presets) {
                    val size = list.size
                    val adCount = if (list.isEmpty()) 0 else list.count { it.isAd() }
                    // Subtracting the ads already added gives the number of presets placed so far,
                    // so inserted ads do not shift the spacing.
                    val presetsPlaced = size - adCount
                    // A small ad after the third item, a big one after every further thirtieth item
                    if (presetsPlaced == 3 || presetsPlaced > 30 && presetsPlaced % 30 == 0) {
                        val layoutId: Int
                        val placement: String
                        if (presetsPlaced == 3) {
                            layoutId = R.layout.haki_native_small_001
                            placement = "scQuateRen_Inline_Small"
                        } else {
                            layoutId = R.layout.haki_native_rectangle_001
                            placement = "scQuateRen_Inline_Big"
                        }
                        list.add(AdPlaceholder.create(layoutId, placement))
                    }
                    list.add(BaseAdModel(AdItemType.DATA, preset))
                }
                collector.emit(SuccessState(list))
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val collector = target as FlowCollector<Any?>
                @Suppress("UNCHECKED_CAST")
                val transform = source as suspend (Any?) -> Any?
                transform(value)
                collector.emit(value)
            }

            else -> this.emitOnce((value as Number).toInt())
        }
    }
}
