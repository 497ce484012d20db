/*
 * A suspend block that collects the repository's presets into the view model through
 * CustomPresetFilter.
 */
package app.wallpaper.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import preset.Preset

/** Keeps the view model's preset list in step with the repository, without the custom presets. */
class LoadPresetsCoroutine(
    private val viewModel: PresetViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels the filter's work on a list when a newer list arrives, and this
        // call stays suspended for as long as the flow emits.
        @Suppress("UNCHECKED_CAST")
        viewModel.presetRepository.presets().collectLatest(CustomPresetFilter(viewModel, null) as suspend (List<Preset>) -> Unit)
    }
}
