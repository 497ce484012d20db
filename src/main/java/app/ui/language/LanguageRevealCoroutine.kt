package app.ui.language

import android.view.View
import com.jaltarex.livewallpapers.ui.screen.language.LanguageActivity
import kotlinx.coroutines.delay

// Shows the tick after a short delay
suspend fun revealLanguage(activity: LanguageActivity) {
    // The tick stays hidden during this 1500L wait.
    delay(1500L)
    activity.binding.ivTick.visibility = View.VISIBLE
}
