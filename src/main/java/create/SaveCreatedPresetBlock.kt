package create

import app.ui.presets.FavoriteToggleBlock
import preset.Preset
import kotlin.coroutines.Continuation

/** The create tab's heart: the favourites tab's toggle, on the create tab's view model. */
class SaveCreatedPresetBlock(
    viewModel: CreateViewModel,
    preset: Preset,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : FavoriteToggleBlock(viewModel.presetRepository, preset)
