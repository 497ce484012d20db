/*
 * Checks when a return to the foreground shows the app-open ad. The test sends ON_START straight
 * into PluginHost's observer and reads which units MobileAds recorded as shown. The skip flag
 * suppresses exactly one return, a plain return shows the AdMob app-open unit, and an ignored
 * activity class suppresses returns from then on.
 */
package ads

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import app.analytics.observers.PluginHost
import app.crash.HakiAdUnits
import com.google.android.gms.ads.MobileAds
import elnobex.HakiAdManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AdsTestApp::class)
class AppOpenAdTest {
    @Test
    fun returningToTheForegroundShowsTheAppOpenAdUnlessSkippedOrIgnored() {
        startAds()
        val manager = HakiAdManager.ads.appOpenManager
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The process lifecycle reaches the app-open manager through PluginHost's observer.
        fun foreground() {
            PluginHost.observer.onStateChanged(activity, Lifecycle.Event.ON_START)
            idle()
        }

        // The app's start sets the skip flag: that return shows nothing, once.
        manager.skipNextOpen = true
        foreground()
        assertEquals(emptyList<String>(), MobileAds.shownUnits)
        // The return it skipped consumes the flag, so the next return shows.
        assertFalse(manager.skipNextOpen)

        foreground()
        assertEquals(listOf(HakiAdUnits.admobAppOpen), MobileAds.shownUnits)

        manager.ignoreActivity(ComponentActivity::class.java)
        foreground()
        // Still one shown unit, because a return from an ignored ComponentActivity shows nothing.
        assertEquals(1, MobileAds.shownUnits.size)
    }
}
