package app.wallpaper.ui

import com.facebook.appevents.n_2
import com.jaltarex.livewallpapers.ui.screen.wallpaper.JaltaRexFragment

public suspend fun JaltaRexFragment.collectState() {
  // Passes the loading flow together with a PreviewVisibilityAnimation bound to this fragment.
  n_2.q(viewModel.loading, PreviewVisibilityAnimation(this@collectState, null))
}
