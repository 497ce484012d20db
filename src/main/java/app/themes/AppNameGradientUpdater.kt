/*
 * Colors the app name title with a three-stop gradient taken from color resources, once the title
 * is past ViewBindings.awaitPreDraw.
 */
package app.themes

import androidx.core.content.ContextCompat
import app.util.ViewBindings
import app.util.applyTextGradient
import com.jaltarex.livewallpapers.ui.screen.themes.ThemesFragment
import com.magicfluids.jaltarex.livewallpaper.R

internal suspend fun ThemesFragment.updateAppNameGradient() {
    ViewBindings.awaitPreDraw(binding.tvAppName)
    // A fragment not attached has no context, so then nothing is applied.
    context?.let { ctx ->
        binding.tvAppName.applyTextGradient(
            intArrayOf(
                ContextCompat.getColor(ctx, R.color.app_name_gradient_start),
                ContextCompat.getColor(ctx, R.color.app_name_gradient_center),
                ContextCompat.getColor(ctx, R.color.app_name_gradient_end)
            )
        )
    }
}
