package app.themes

import app.ui2.BaseAdModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import preset.PresetType

internal suspend fun ThemesViewModel.updatePresetFilter(filter: PresetType, presets: List<BaseAdModel<WallpaperItem>>) {
    // Clear the list first, then publish the new one after a short pause
    filterState.update { it.copy(typePreset = filter, presets = emptyList()) }
    // A cancel during this 200 ms wait leaves the empty list published.
    delay(200L)
    filterState.update { it.copy(typePreset = filter, presets = presets) }
}
