/*
 * Checks that a language code saved in AppPrefs becomes the first configuration locale of the
 * splash, language and onboarding screens, each built and set up in turn.
 */
package app.ui2

import com.jaltarex.livewallpapers.ui.screen.language.LanguageActivity
import com.jaltarex.livewallpapers.ui.screen.onboarding.OnboardingActivity
import com.jaltarex.livewallpapers.ui.screen.splash.SplashActivity
import launcher.AndroidHost
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import prefs.AppPrefs

@RunWith(RobolectricTestRunner::class)
class BaseActivityTest {
    @Test
    fun savedLanguageIsEveryActivitysLocale() {
        AndroidHost.startProcess()
        // This is set before any screen is built, since each one is expected to pick it up during
        // setup.
        AppPrefs.languageCode = "fr"
        for (screen in listOf(SplashActivity::class.java, LanguageActivity::class.java, OnboardingActivity::class.java)) {
            val activity = Robolectric.buildActivity(screen).setup().get()
            assertEquals(screen.simpleName, "fr", activity.resources.configuration.locales[0].language)
        }
    }
}
