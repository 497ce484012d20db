/*
 * Keeps the create-new flag for the fluid screen and fetches presets by id from the repository.
 */
package app.fluid2

import androidx.lifecycle.ViewModel
import preset.Preset
import repository.PresetRepository

class FluidViewModel(val presetRepository: PresetRepository) : ViewModel() {
    @JvmField
    var isCreateNew = false

    suspend fun loadPreset(id: Int): Preset = presetRepository.getPreset(id)
}
