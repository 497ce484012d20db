/*
 * Switches the settings sheet to one tab. It shows the save button except on the themes tab,
 * resets the controls, waits 200 ms, then opens that tab's icon, label and page through
 * onSheetToggle.
 */
package app.wallpaper.ui

import androidx.core.view.isVisible
import kotlinx.coroutines.delay
import com.jaltarex.livewallpapers.ui.screen.wallpaper.JaltaRexFragment

public suspend fun JaltaRexFragment.selectTab(tab: TabType) {
  if (tab != TabType.THEMES) {
    binding.tvSaveButton.isVisible = true
  } else {
    binding.tvSaveButton.isVisible = false
  }

  resetControls()
  // If the coroutine is cancelled here, the controls stay reset and no tab is opened.
  delay(200L)

  // Each tab shows the page resumeEngine built for it.
  when (tab) {
    TabType.THEMES -> onSheetToggle(binding.ivThemes, binding.tvThemes, themesTab)
    TabType.FLUID -> onSheetToggle(binding.ivFluid, binding.tvFluid, fluidTab)
    TabType.COLORS -> onSheetToggle(binding.ivColors, binding.tvColors, colorsTab)
    TabType.EFFECTS -> onSheetToggle(binding.ivEffects, binding.tvEffects, effectsTab)
    TabType.SIMULATION -> onSheetToggle(binding.ivSimulation, binding.tvSimulation, simulationTab)
    TabType.INPUT -> onSheetToggle(binding.ivInput, binding.tvInput, inputTab)
    // The remaining tab has no page of its own.
    else -> {}
  }
}
