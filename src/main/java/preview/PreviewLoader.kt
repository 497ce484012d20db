/*
 * Runs as a suspend block with the preview fragment as receiver and stores everything it makes in
 * the fragment's fields. It must therefore run before those fields are read.
 */
package preview

import app.preview.PreviewClickHandler
import app.settings.ui.ColorSettingsPage
import app.settings.ui.EffectsTabPage
import app.settings.ui.MultiTabPage
import app.settings.ui.PaintTab
import app.settings.ui.SimulationTab
import com.jaltarex.livewallpapers.ui.screen.preview.PreviewFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import premium.PremiumAdapter
import preset.getConfig

/**
 * Loads the preview's preset (argument presetId, 1 without one) into the fragment's config and
 * the GL preview, builds the option sheets' panels, then resumes the GL surface.
 */
class PreviewLoader(private val fragment: PreviewFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(fragment) {
        // Made before the first suspension, so before the themes list's collector starts. A preset
        // in the themes sheet reopens the preview on it.
        previewAdapter = PremiumAdapter(2, PreviewClickHandler(this, 6))
        // load suspends, so the steps below run after the preset is read, by which time the
        // fragment may have lost its context.
        val preset = viewModel.load(arguments?.getInt("presetId", 1) ?: 1)
        // The preset is loaded into the fragment's own config rather than Config.Current, and the
        // native side is then given that same config.
        preset.getConfig(config)
        nativeInterface.updateConfig(config)
        // The option sheets' panels edit the config live; they are built only while a context is attached.
        context?.let {
            topPanelView = MultiTabPage(config, it, nativeInterface, 1).createContainer()
            middlePanelView = SimulationTab(config, it, nativeInterface).createContainer()
            bottomPanelView = ColorSettingsPage(config, it, nativeInterface).createContainer()
            leftPanelView = PaintTab(config, it, nativeInterface).createContainer()
            rightPanelView = EffectsTabPage(config, it, nativeInterface).createContainer()
            // The overlay uses the same page type as the top panel, but with the themes adapter,
            // which is why previewAdapter is created first.
            overlayView = MultiTabPage(config, it, nativeInterface, previewAdapter).createContainer()
        }
        // The GL surface and native side resume only once the config and panels are set up.
        delay(200)
        mGLSurfaceView.onResume()
        nativeInterface.onResume()
    }
}
