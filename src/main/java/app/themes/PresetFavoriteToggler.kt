/*
 * Flips a preset's favorite flag and saves the copy through the repository.
 */
package app.themes

import preset.Preset
import preset.copy

internal suspend fun ThemesViewModel.toggleFavorite(preset: Preset) {
    val updated = preset.copy(isFavorite = !preset.isFavorite)
    presetRepository.updatePreset(updated)
}
