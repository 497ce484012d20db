/*
 * Exposes a suspend lookup that fetches a preset by id from the repository.
 */
package app.fullscreen

import androidx.lifecycle.ViewModel
import repository.PresetRepository
import preset.Preset

class PresetViewModel(private val presetRepository: PresetRepository) : ViewModel() {
    suspend fun loadPreset(id: Int): Preset = presetRepository.getPreset(id)
}
