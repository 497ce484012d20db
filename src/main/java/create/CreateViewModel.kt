package create

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import preset.Preset
import preset.PresetType
import repository.PresetRepository

/** The create tab's view model: the user's own presets. */
class CreateViewModel(val presetRepository: PresetRepository) : ViewModel() {
    /** Emits whenever the custom presets change, so the tab binds its shown rows again. */
    val customPresets: Flow<List<Preset>> = presetRepository.presetsByType(PresetType.CUSTOM)
}
