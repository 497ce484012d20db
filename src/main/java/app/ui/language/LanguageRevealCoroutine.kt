package app.ui.language

import android.view.View
import com.jaltarex.livewallpapers.databinding.ActivityLanguageBinding
import com.jaltarex.livewallpapers.ui.screen.language.LanguageActivity
import kotlinx.coroutines.delay

// Shows the tick after a short delay
suspend fun revealLanguage(activity: LanguageActivity) {
    // The tick stays hidden during this 1500L wait. The cast below fails if binding is another
    // type.
    delay(1500L)
    (activity.binding as ActivityLanguageBinding).ivTick?.visibility = View.VISIBLE
}
