package preview

import app.fluid.ConfigLoader
import app.preview.PreviewClickHandler
import com.jaltarex.livewallpapers.ui.screen.preview.PreviewFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import premium.PremiumAdapter
import preset.PresetType

/**
 * Loads the preview's preset (argument presetId, 1 without one) into the fragment's config and
 * the GL preview, builds the option sheets' panels, then resumes the GL surface.
 */
class PreviewLoader(private val fragment: PreviewFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = with(fragment) {
        val preset = viewModel.load(arguments?.getInt("presetId", 1) ?: 1)
        // Custom presets load from their file; all others by name from the app's assets.
        if (preset.typePreset == PresetType.CUSTOM) ConfigLoader.loadPresetFromFile(preset.pathFluidCustom, config)
        else ConfigLoader.loadPresetFromAssets(preset.name, context?.assets, config)
        nativeInterface.updateConfig(config)
        // A preset in the themes sheet reopens the preview on it.
        previewAdapter = PremiumAdapter(2, PreviewClickHandler(this, 6))
        // The GL surface and native side resume only once the config and panels are set up.
        delay(200)
        mGLSurfaceView.onResume()
        nativeInterface.onResume()
    }
}
