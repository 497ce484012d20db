/*
 * Holds the preview screen's state as flows that the fragment observes. load fetches one preset
 * and publishes it. toggleFavorite flips the preset on screen at once and writes it in the
 * background. events turns every repository list into a SuccessState for the themes sheet.
 */
package app.preview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.presets.FavoritesState
import app.ui.presets.SuccessState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import preset.Preset
import repository.PresetRepository

/** The preview screen's state: the preset shown, its sheet and the presets its themes sheet lists. */
class PreviewViewModel(val presetRepository: PresetRepository) : ViewModel() {
    /** The bottom sheet the screen shows. */
    @JvmField val stateFlow = MutableStateFlow(LoadState.NONE)

    /** The preset on screen, null until loaded; the heart shows its isFavorite. */
    @JvmField val presetFlow = MutableStateFlow<Preset?>(null)

    /** False until the preset is loaded: the placeholder shows meanwhile. */
    val isVisible = MutableStateFlow(false)

    /** Every preset, for the themes sheet. */
    val events: Flow<FavoritesState> = presetRepository.presets().map { SuccessState(it) }

    suspend fun load(id: Int): Preset {
        val preset = presetRepository.getPreset(id)
        // The preset is published before isVisible turns true, so when the placeholder goes the
        // heart already has a preset to show. If getPreset throws, both flows keep their old
        // values.
        presetFlow.value = preset
        isVisible.value = true
        return preset
    }

    /** Flips the shown preset's favourite flag and stores it. */
    fun toggleFavorite() {
        // Nothing happens until load has published a preset.
        val preset = presetFlow.value ?: return
        val updated = Preset.withFavorite(preset, !preset.isFavorite)
        // The screen updates before the write finishes. The write runs on the IO dispatcher and is
        // cancelled along with the view model.
        presetFlow.value = updated
        viewModelScope.launch(Dispatchers.IO) { presetRepository.updatePreset(updated) }
    }
}
