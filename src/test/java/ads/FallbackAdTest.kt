/*
 * Checks the fallback from a failing adaptive banner unit to the plain AdMob banner unit. Every
 * test makes the adaptive unit fail in start(), loads an adaptive placement into a fresh
 * HakiAdView and collects the sessions its load callback hands back. The assertions show that the
 * request ends exactly once, whether the fallback shows, fails or is switched off.
 */
package ads

import ads.inline.AdSession
import androidx.activity.ComponentActivity
import app.crash.HakiAdUnits
import app.crash.HakiConfig
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AdsTestApp::class)
class FallbackAdTest {
    private lateinit var activity: ComponentActivity
    /**
     * Every load callback's session, in order. A count above one would mean the request completed
     * twice.
     */
    private val sessions = ArrayList<AdSession>()

    @Before
    fun start() {
        startAds()
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        MobileAds.noFillUnits += HakiAdUnits.admobBannerAdaptive
    }

    private fun showAdaptiveBanner() = HakiAdView(activity).apply {
        placementId = "scTest_Adaptive"
        adType = AdType.BANNER_ADAPTIVE
        activity.setContentView(this)
        loadAd { sessions += it as AdSession }
        idle()
    }

    /**
     * Returns the single AdView child, or null when there is none or more than one.
     */
    private fun HakiAdView.banner() = (0 until childCount).map { getChildAt(it) }.filterIsInstance<AdView>().singleOrNull()

    @Test
    fun aFailedUnitFallsBackToTheBannerOnce() {
        val view = showAdaptiveBanner()
        // The view shows the plain banner unit although the adaptive one was requested.
        assertEquals(HakiAdUnits.admobBanner, view.banner()!!.adUnitId)
        assertEquals(1, sessions.size)
        assertTrue(sessions[0].shown)

        // When the fallback fails too, the request still ends once, with nothing shown.
        sessions.clear()
        MobileAds.noFillUnits += HakiAdUnits.admobBanner
        val second = showAdaptiveBanner()
        assertEquals(null, second.banner())
        assertEquals(1, sessions.size)
        assertFalse(sessions[0].shown)
    }

    @Test
    fun withFallbackOffAFailedUnitShowsNothing() {
        // With fallback off, the adaptive unit's failure is final.
        HakiConfig.fallbackEnabled = false
        val view = showAdaptiveBanner()
        assertEquals(null, view.banner())
        assertEquals(1, sessions.size)
        assertFalse(sessions[0].shown)
        HakiConfig.fallbackEnabled = true
    }
}
