package app.wallpaper.ui

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Keeps the view model's preset list in step with the repository. */
class LoadPresetsCoroutine(
    private val viewModel: PresetViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.presetRepository.presets().collect { viewModel.presetsState.value = it }
    }
}
