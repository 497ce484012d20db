package app.ui.presets

import kotlinx.coroutines.CoroutineScope
import preset.Preset
import kotlin.coroutines.Continuation

/** Flips a preset's favourite flag in the database: the favourites list drops it when it is unset. */
class FavoriteToggleBlock(
    private val viewModel: FavoritesViewModel,
    private val preset: Preset,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.presetRepository.update(Preset.withFavorite(preset, !preset.isFavorite))
    }
}
