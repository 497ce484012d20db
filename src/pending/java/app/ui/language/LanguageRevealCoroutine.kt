package app.ui.language

import android.view.View
import com.facebook.appevents.n_2
import com.jaltarex.livewallpapers.databinding.ActivityLanguageBinding
import com.jaltarex.livewallpapers.ui.screen.language.LanguageActivity

// Shows the tick after a short delay
suspend fun revealLanguage(activity: LanguageActivity) {
    // The tick stays hidden during this 1500L wait. The cast below fails if binding is another
    // type.
    n_2.x(1500L)
    (activity.binding as ActivityLanguageBinding).ivTick?.visibility = View.VISIBLE
}
