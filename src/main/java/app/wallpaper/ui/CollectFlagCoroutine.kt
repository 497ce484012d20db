/*
 * Hands each presets flow value to a PresetListCollector bound to this fragment, and a newer value
 * cancels unfinished work on the older one.
 */
package app.wallpaper.ui

import kotlinx.coroutines.flow.collectLatest
import com.jaltarex.livewallpapers.ui.screen.wallpaper.JaltaRexFragment

public suspend fun JaltaRexFragment.collectFlag() {
  viewModel.presetsStateFlow.collectLatest(PresetListCollector(this@collectFlag, null) as suspend (Any?) -> Unit)
}
