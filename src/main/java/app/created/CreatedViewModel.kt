/*
 * Fetches a preset by id from the repository, suspending until the repository returns it.
 */
package app.created

import androidx.lifecycle.ViewModel
import preset.Preset
import repository.PresetRepository

class CreatedViewModel(val presetRepository: PresetRepository) : ViewModel() {

    suspend fun loadPreset(presetId: Int): Preset {
       return presetRepository.getPreset(presetId)
    }
}
