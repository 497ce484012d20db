/*
 * Paints the settings screen's app-name text with a three-color gradient taken from color
 * resources, once the view is ready to draw.
 */
package settings.support

import androidx.core.content.ContextCompat
import com.jaltarex.livewallpapers.ui.screen.settings.SettingsFragment
import com.magicfluids.jaltarex.livewallpaper.R
import app.util.ViewBindings
import app.util.applyTextGradient

suspend fun SettingsFragment.applyAppNameGradient() {
    // Throws if the binding is null.
    val tvAppName = binding.tvAppName
    // Suspends in awaitPreDraw first; the gradient is applied only after that wait, and is skipped
    // if the fragment has no context by then.
    ViewBindings.awaitPreDraw(tvAppName)
    context?.let { context ->
        val gradientTarget = binding.tvAppName
        val colors = intArrayOf(
            ContextCompat.getColor(context, R.color.app_name_gradient_start),
            ContextCompat.getColor(context, R.color.app_name_gradient_center),
            ContextCompat.getColor(context, R.color.app_name_gradient_end)
        )
        gradientTarget.applyTextGradient(colors)
    }
}
