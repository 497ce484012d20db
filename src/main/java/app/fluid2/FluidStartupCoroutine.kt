/*
 * Prepares the fluid fragment at startup. It reads the preset id and the create-new flag from the
 * fragment's arguments, loads the preset through the view model and fills fragment.config from a
 * file or from assets. It then builds the settings panels and, after a short pause, resumes the GL
 * surface and the native interface.
 */
package app.fluid2

import app.fluid.ConfigLoader
import app.settings.ui.ColorSettingsPage
import app.settings.ui.EffectsTabPage
import app.settings.ui.MultiTabPage
import app.settings.ui.PaintTab
import app.settings.ui.SimulationTab
import app.wallpaper.ui.JaltaRexArgs
import com.jaltarex.livewallpapers.ui.screen.fluid.FluidFragment
import kotlinx.coroutines.delay
import preset.PresetType

suspend fun fluidStartupCoroutine(fragment: FluidFragment) {
    // Without arguments, preset 1 is used and isCreateNew stays false.
    var presetId = 1
    val arguments = fragment.arguments
    if (arguments != null) {
        // The same bundle is parsed twice, by JaltaRexArgs for the preset id and by
        // FluidFragmentArgs for isCreateNew.
        presetId = JaltaRexArgs.fromBundle(arguments).presetId
        fragment.viewModel.isCreateNew = FluidFragmentArgs.fromBundle(arguments).isCreateNew
    }
    val preset = fragment.viewModel.loadPreset(presetId)
    // CUSTOM presets load from their stored file path, and every other type loads from assets by
    // preset name, passing null assets when the fragment has no context.
    if (preset.typePreset == PresetType.CUSTOM) {
        ConfigLoader.loadPresetFromFile(preset.pathFluidCustom, fragment.config)
    } else {
        ConfigLoader.loadPresetFromAssets(preset.name, fragment.context?.assets, fragment.config)
    }

    // If the fragment has no context, panels are not built, but rendering still resumes. Only
    // fullTabPage is added to llConfig.
    fragment.context?.let { context ->
        fragment.multiTabPage = MultiTabPage(fragment.config, context, fragment.nativeInterface, 1).createContainer()
        fragment.simulationTab = SimulationTab(fragment.config, context, fragment.nativeInterface).createContainer()
        fragment.colorSettingsPage = ColorSettingsPage(fragment.config, context, fragment.nativeInterface).createContainer()
        fragment.paintTab = PaintTab(fragment.config, context, fragment.nativeInterface).createContainer()
        fragment.effectsTabPage = EffectsTabPage(fragment.config, context, fragment.nativeInterface).createContainer()
        fragment.fullTabPage = MultiTabPage(fragment.config, context, fragment.nativeInterface, 0).createContainer()
        fragment.binding.llConfig.addView(fragment.fullTabPage)
    }

    // Suspends for 200 ms without blocking the thread, then resumes the surface before the native
    // interface.
    delay(200L)
    fragment.mGLSurfaceView.onResume()
    fragment.nativeInterface.onResume()
}
