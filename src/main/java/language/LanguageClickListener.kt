/*
 * Routes the two language-screen buttons by the kind fixed at construction. The done path picks
 * its destination before the ad is shown, so the dispatcher knows where to restart.
 */
package language

import android.view.View
import app.ads.ActionDispatcher
import com.android.haki.ads.base.AdType
import com.bumptech.glide.AdEventHelper
import com.jaltarex.livewallpapers.ui.MainActivity
import com.jaltarex.livewallpapers.ui.screen.language.LanguageActivity
import com.jaltarex.livewallpapers.ui.screen.onboarding.OnboardingActivity

/**
 * The language screen's buttons: kind 0 is done (after the interstitial, ActionDispatcher 11 saves
 * the language and restarts into onboarding on the first launch, else into the main screen), any
 * other kind is back.
 */
class LanguageClickListener(private val activity: LanguageActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (kind == 0) {
            // isFromSplash is read at click time, so the onboarding route is taken only when the
            // screen was opened from the splash.
            val target = if (activity.isFromSplash) OnboardingActivity::class.java else MainActivity::class.java
            AdEventHelper.showAdThen("scLanguage_Done_Click", AdType.INTERSTITIAL, ActionDispatcher(11, activity, target), 4)
        } else {
            activity.finish()
        }
    }
}
