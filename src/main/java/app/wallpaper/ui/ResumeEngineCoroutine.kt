/*
 * Prepares the fragment to resume. It reads which preset to show from the arguments and loads that
 * preset's configuration into config. It then builds the themes adapter once and rebuilds each
 * settings page around config. After a short pause it resumes the surface view and the native
 * interface. The pages are built after loading, so they see the loaded preset.
 */
package app.wallpaper.ui

import app.ads.ActionDispatcher
import android.content.Context
import android.os.Bundle
import app.fluid.ConfigLoader
import app.settings.ui.ColorSettingsPage
import app.settings.ui.EffectsTabPage
import app.settings.ui.MultiTabPage
import app.settings.ui.PaintTab
import app.settings.ui.SimulationTab
import kotlinx.coroutines.delay
import com.jaltarex.livewallpapers.ui.screen.wallpaper.JaltaRexFragment
import preset.Preset
import preset.PresetType
import premium.PremiumAdapter

public suspend fun JaltaRexFragment.resumeEngine() {
  // Without arguments, the preset with ID 1 is loaded and the sheet starts collapsed.
  var id: Int = 1
  isSheetExpanded = false
  val args: Bundle? = arguments
  if (args != null) {
    id = JaltaRexArgs.fromBundle(args).getPresetId()
    isSheetExpanded = JaltaRexArgs.fromBundle(args).isNewPreset()
  }
  val vm: PresetViewModel = viewModel
  if (isSheetExpanded) {
    // A new preset opens with the themes tab set in the mode state.
    vm.modeState.value = TabType.THEMES
  }
  val repo = vm.presetRepository
  val preset: Preset = repo.getPreset(id)
  // Custom presets are read from their own file, the others from the bundled assets.
  val isCustom: Boolean = preset.getTypePreset() == PresetType.CUSTOM
  if (isCustom) {
    ConfigLoader.loadPresetFromFile(preset.getPathFluidCustom(), config)
  } else {
    ConfigLoader.loadPresetFromAssets(preset.getName(), context?.getAssets(), config)
  }
  if (themesAdapter == null) {
    // The adapter is built only once, with the preset loaded on the first resume. Later resumes
    // with another preset keep that first adapter.
    val adapter = ActionDispatcher(16, this@resumeEngine, preset)
    themesAdapter = PremiumAdapter(2, adapter)
    // The presets may have come while there was no adapter: it starts with those held so far.
    themesAdapter?.submitList(vm.presetsStateFlow.value as List<*>)
  }
  val ctx: Context? = context
  // Pages are rebuilt only while a context is attached.
  if (ctx != null) {
    // The input and themes pages come from the same class and differ only in the last argument.
    inputTab = MultiTabPage(config, ctx, nativeInterface, 1).createContainer()

    simulationTab = SimulationTab(config, ctx, nativeInterface).createContainer()

    colorsTab = ColorSettingsPage(config, ctx, nativeInterface).createContainer()

    fluidTab = PaintTab(config, ctx, nativeInterface).createContainer()

    effectsTab = EffectsTabPage(config, ctx, nativeInterface).createContainer()

    themesTab = MultiTabPage(config, ctx, nativeInterface, themesAdapter).createContainer()
  }
  // Cancelling the coroutine during this delay skips both resumes below.
  delay(200L)
  surfaceView?.onResume()
  nativeInterface?.onResume()
}
