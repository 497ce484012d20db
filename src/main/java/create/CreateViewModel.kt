package create

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import preset.Preset
import preset.PresetType
import repository.PresetRepository

/** The create tab's view model: the user's own presets. */
class CreateViewModel(val presetRepository: PresetRepository) : ViewModel() {
    val uiBehavior: Flow<List<Preset>> = presetRepository.presetsByType(PresetType.CUSTOM)

    /** Emits whenever the custom presets change, so the tab binds its shown rows again. */
    val flow: Flow<List<Preset>> = uiBehavior
}
