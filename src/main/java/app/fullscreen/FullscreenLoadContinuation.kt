/*
 * Loads a preset's fluid settings into the fragment's shared config, builds the settings pages
 * from that config, then resumes rendering. Loading must finish before the pages are made, because
 * each page is built from config.
 */
package app.fullscreen

import com.jaltarex.livewallpapers.ui.screen.fullscreen.FullscreenFragment
import app.wallpaper.ui.JaltaRexArgs
import app.settings.ui.ColorSettingsPage
import app.settings.ui.EffectsTabPage
import app.settings.ui.MultiTabPage
import app.settings.ui.PaintTab
import app.settings.ui.SimulationTab
import app.fluid.ConfigLoader
import preset.PresetType
import kotlinx.coroutines.delay

suspend fun FullscreenFragment.loadFullscreen() {
    // With no arguments, the preset id falls back to 1.
    val presetId = arguments?.let { JaltaRexArgs.fromBundle(it).presetId } ?: 1
    val preset = viewModel.loadPreset(presetId)
    // Custom presets are read from their stored file path; the others load by name from app
    // assets.
    if (preset.typePreset == PresetType.CUSTOM) ConfigLoader.loadPresetFromFile(preset.pathFluidCustom, config)
    else ConfigLoader.loadPresetFromAssets(preset.name, context?.assets, config)
    context?.let {
        multiTabPage = MultiTabPage(config, it, nativeInterface, 1).createContainer()
        simulationTab = SimulationTab(config, it, nativeInterface).createContainer()
        colorSettingsPage = ColorSettingsPage(config, it, nativeInterface).createContainer()
        paintTab = PaintTab(config, it, nativeInterface).createContainer()
        effectsTabPage = EffectsTabPage(config, it, nativeInterface).createContainer()
    }
    delay(200)
    mGLSurfaceView.onResume()
    nativeInterface.onResume()
}
