package app.wallpaper.ui

import com.facebook.appevents.n_2
import com.jaltarex.livewallpapers.ui.screen.wallpaper.JaltaRexFragment

public suspend fun JaltaRexFragment.collectFlag() {
  // Passes the presets flow together with a PresetListCollector bound to this fragment.
  n_2.q(viewModel.presets, PresetListCollector(this@collectFlag, null))
}
