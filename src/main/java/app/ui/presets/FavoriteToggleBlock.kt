/*
 * A suspend block that writes a preset back with its favourite flag inverted.
 */
package app.ui.presets

import kotlinx.coroutines.CoroutineScope
import preset.Preset
import repository.PresetRepository
import kotlin.coroutines.Continuation

/** Flips a preset's favourite flag in the database: the favourites list drops it when it is unset. */
open class FavoriteToggleBlock(
    private val presetRepository: PresetRepository,
    private val preset: Preset,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Takes the repository from the view model; the continuation is ignored.
     */
    constructor(viewModel: FavoritesViewModel, preset: Preset, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
        this(viewModel.presetRepository, preset)

    override suspend fun invoke(scope: CoroutineScope) {
        // The flip is relative to the preset captured at construction, so running the same block
        // twice writes the same value twice.
        presetRepository.update(Preset.withFavorite(preset, !preset.isFavorite))
    }
}
