package create

import kotlinx.coroutines.CoroutineScope
import preset.Preset
import kotlin.coroutines.Continuation

/** The create tab's heart: flips the custom preset's favourite flag in the database (as FavoriteToggleBlock does for the favourites tab). */
class SaveCreatedPresetBlock(
    private val viewModel: CreateViewModel,
    private val preset: Preset,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.presetRepository.update(Preset.withFavorite(preset, !preset.isFavorite))
    }
}
