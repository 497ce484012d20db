/*
 * Renders each UI state from the view model until the collecting coroutine is cancelled.
 */
package app.themes

import com.jaltarex.livewallpapers.ui.screen.themes.ThemesFragment

internal suspend fun ThemesFragment.collectThemesState() {
    viewModel.uiState.collect { state ->
        renderThemesState(state)
    }
}
