/*
 * Loads presets from the view model's repository and collects them into a UiStateCollector through
 * a CollectorWrapper.
 */
package app.quateren

import app.data.CollectorWrapper
import app.ui.UiStateCollector

class FluidCollector(private val viewModel: QuateRenViewModel) {

    suspend fun collectFluids() {
        val presets = viewModel.presetRepository.presets()
        CollectorWrapper(presets, viewModel, 1).collect(UiStateCollector(viewModel, 2))
    }

}
