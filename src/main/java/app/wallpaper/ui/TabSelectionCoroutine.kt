package app.wallpaper.ui

import androidx.core.view.isVisible
import kotlinx.coroutines.delay
import com.jaltarex.livewallpapers.ui.screen.wallpaper.JaltaRexFragment

public suspend fun JaltaRexFragment.selectTab(tab: TabType) {
  // The save button is hidden only on the themes tab.
  if (tab != TabType.THEMES) {
    binding.tvSaveButton.isVisible = true
  } else {
    binding.tvSaveButton.isVisible = false
  }

  // Controls are reset before the selected page is shown.
  resetControls()
  delay(200L)

  // Field names differ from tab names. For example, COLORS shows effectsTab and INPUT shows
  // colorsTab, as resumeEngine assigned them.
  when (tab) {
    TabType.THEMES -> onSheetToggle(binding.ivThemes, binding.tvThemes, simulationTab)
    TabType.FLUID -> onSheetToggle(binding.ivFluid, binding.tvFluid, fluidTab)
    TabType.COLORS -> onSheetToggle(binding.ivColors, binding.tvColors, effectsTab)
    TabType.EFFECTS -> onSheetToggle(binding.ivEffects, binding.tvEffects, inputTab)
    TabType.SIMULATION -> onSheetToggle(binding.ivSimulation, binding.tvSimulation, panelContainer)
    TabType.INPUT -> onSheetToggle(binding.ivInput, binding.tvInput, colorsTab)
    // The remaining tab has no page of its own.
    else -> {}
  }
}
