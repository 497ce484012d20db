package app.wallpaper.ui

import kotlinx.coroutines.flow.collectLatest
import com.jaltarex.livewallpapers.ui.screen.wallpaper.JaltaRexFragment

public suspend fun JaltaRexFragment.collectState() {
  // Passes the preview flow together with a PreviewVisibilityAnimation bound to this fragment.
  viewModel.showPreviewFlow.collectLatest(PreviewVisibilityAnimation(this@collectState, null) as suspend (Any?) -> Unit)
}
