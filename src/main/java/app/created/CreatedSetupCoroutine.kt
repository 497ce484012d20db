/*
 * Prepares the created screen. It reads the preset id from the fragment arguments, loads that
 * preset through the view model, fills the fragment's shared config from a file or from assets,
 * and builds the settings tab containers. Every tab receives the same config and native interface,
 * so each one works on the state loaded just before it. After a 200 ms pause, the GL surface and
 * then the native interface are resumed. The class is a suspending function of a CoroutineScope,
 * so it can be passed straight to a coroutine launcher.
 */
package app.created

import com.jaltarex.livewallpapers.ui.screen.created.CreatedFragment
import app.wallpaper.ui.JaltaRexArgs
import app.settings.ui.EffectsTabPage
import app.settings.ui.MultiTabPage
import app.settings.ui.PaintTab
import app.settings.ui.SimulationTab
import app.settings.ui.ColorSettingsPage
import app.fluid.ConfigLoader
import preset.PresetType
import premium.PremiumAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CreatedSetupCoroutine(val createdFragment: CreatedFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Falls back to preset id 1 when the fragment has no arguments.
        val presetId = createdFragment.arguments?.let { JaltaRexArgs.fromBundle(it).presetId } ?: 1
        val preset = createdFragment.viewModel.loadPreset(presetId)


        // Custom presets are read from their stored file path, and others from the assets by
        // preset name; either way, the values land in createdFragment.config, which every tab
        // below reads.
        if (preset.typePreset == PresetType.CUSTOM) {
            ConfigLoader.loadPresetFromFile(preset.pathFluidCustom, createdFragment.config)
        } else {
            // If the fragment has no context, null is passed as the asset source.
            ConfigLoader.loadPresetFromAssets(
                preset.name,
                createdFragment.context?.getAssets(),
                createdFragment.config,
            )
        }

        // The adapter is kept on the fragment and created only when absent, so running this setup
        // again reuses it.
        if (createdFragment.premiumAdapter == null) {
            createdFragment.premiumAdapter = PremiumAdapter(
                2,
                ShowNotificationAction(createdFragment, 4)
            )
        }
        // Without a context, no tab is built and the fragment's existing tab fields stay as they
        // were.
        createdFragment.context?.let { context ->
            createdFragment.multiTabPage = MultiTabPage(
                createdFragment.config,
                context,
                createdFragment.nativeInterface,
                1
            ).createContainer()


            createdFragment.simulationTab = SimulationTab(
                createdFragment.config,
                context,
                createdFragment.nativeInterface,
            ).createContainer()

            createdFragment.colorSettingsPage = ColorSettingsPage(
                createdFragment.config,
                context,
                createdFragment.nativeInterface
            ).createContainer()

            createdFragment.paintTab = PaintTab(
                createdFragment.config,
                context,
                createdFragment.nativeInterface,
            ).createContainer()

            createdFragment.effectsTabPage = EffectsTabPage(
                createdFragment.config,
                context,
                createdFragment.nativeInterface
            ).createContainer()

            // Same class as the first MultiTabPage, but given the premium adapter instead of the
            // number, producing a separate container.
            createdFragment.fullTabPage = MultiTabPage(
                createdFragment.config,
                context,
                createdFragment.nativeInterface,
                createdFragment.premiumAdapter
            ).createContainer()
        }


        // delay is cancellable: if the scope is cancelled during the wait, neither resume call
        // runs.
        delay(200)
        createdFragment.mGLSurfaceView.onResume()
        createdFragment.nativeInterface.onResume()
    }
}
