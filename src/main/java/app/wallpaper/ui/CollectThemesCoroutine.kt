/*
 * Sends each mode flow value to a ModeCollectorAdapter. Plain collect lets each value finish
 * before the next.
 */
package app.wallpaper.ui

import collectors.ModeCollectorAdapter
import com.jaltarex.livewallpapers.ui.screen.wallpaper.JaltaRexFragment

public suspend fun JaltaRexFragment.collectThemes() {
  viewModel.modeStateFlow.collect(ModeCollectorAdapter(this@collectThemes, 5))
}
