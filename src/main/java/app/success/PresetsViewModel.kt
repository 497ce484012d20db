/*
 * Builds the success screen's preset list by copying the repository's presets into a mutable list,
 * shuffling the copy and keeping at most its first ten items.
 */
package app.success

import androidx.lifecycle.ViewModel
import preset.Preset
import repository.PresetRepository
import kotlin.math.min

class PresetsViewModel(val presetRepository: PresetRepository) : ViewModel() {
    // Up to 10 presets in random order
    suspend fun loadShuffledPresets(): List<Preset> =
        presetRepository.getPresets().toMutableList().run {
            shuffle()
            // min caps the size of the result. With 4 presets it keeps 4, with 25 it keeps 10, and
            // an empty repository gives an empty list. The returned subList is backed by the
            // shuffled copy.
            subList(0, min(10, this.size))
        }
}
