/*
 * Gets up to ten shuffled presets from the view model and submits them to the fragment's adapter,
 * doing nothing if the adapter is null.
 */
package app.success

import com.jaltarex.livewallpapers.ui.screen.success.SuccessFragment

internal suspend fun SuccessFragment.loadPresets() {
    val presets = viewModel.loadShuffledPresets()
    adapter?.submitList(presets)
}
