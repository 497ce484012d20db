/*
 * Checks inline HakiAdView placements. A banner loads the AdMob banner unit into an AdView child,
 * and a native placement fills the native layout with the ad's title. Layout attributes set every
 * placement field, and switched-off ads finish at once with nothing shown. Each test builds a
 * fresh view on a new activity after startAds(), loads it with loadAd and runs the looper before
 * checking the view tree.
 */
package ads

import ads.inline.AdSession
import androidx.activity.ComponentActivity
import app.crash.HakiAdUnits
import app.crash.HakiConfig
import prefs.AppPrefs
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import com.android.haki.ads.base.Network
import com.android.haki.ads.config.AdEnableConfig
import com.google.android.gms.ads.AdView
import com.magicfluids.jaltarex.livewallpaper.R
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AdsTestApp::class)
class InlineAdTest {
    private lateinit var activity: ComponentActivity

    @Before
    fun start() {
        startAds()
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    /**
     * Sets a fixed placement id and makes the view the activity's content, so it is attached
     * before loading.
     */
    private fun adView(type: AdType) = HakiAdView(activity).apply {
        placementId = "scTest_Inline"
        adType = type
        activity.setContentView(this)
    }

    @Test
    fun bannerPlacementShowsTheLoadedAdInTheView() {
        val view = adView(AdType.BANNER)
        var session: AdSession? = null
        view.loadAd { session = it as AdSession }
        idle()

        assertTrue(session!!.shown)
        val banner = view.getChildAt(0) as AdView
        assertEquals(HakiAdUnits.admobBanner, banner.adUnitId)
        // The AdView holds the ad's own view as its one child.
        assertEquals(1, banner.childCount)
    }

    @Test
    fun nativePlacementShowsTheNativeLayoutFilledWithTheAd() {
        val view = adView(AdType.NATIVE)
        var session: AdSession? = null
        view.loadAd { session = it as AdSession }
        idle()

        assertTrue(session!!.shown)
        val title = view.findViewById<TextView>(R.id.haki_ad_native_title)
        // The native title comes from the ad, and that title names the loaded unit.
        assertEquals("Ad " + HakiAdUnits.admobNative, title.text.toString())
    }

    @Test
    fun layoutAttributesPickThePlacement() {
        // Every attribute is given as a string, and the view parses each one into its typed
        // property.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.placementId, "scTest_Layout")
            .addAttribute(R.attr.adType, "nativeAd")
            .addAttribute(R.attr.network, "applovin")
            .addAttribute(R.attr.enable, "false")
            .addAttribute(R.attr.frequency, "45")
            .addAttribute(R.attr.unitId, "unit-1")
            .addAttribute(R.attr.nativeLayout, "@layout/haki_native_rectangle_001")
            .addAttribute(R.attr.nativeTitleColor, "#FFFFFFFF")
            .build()
        val view = HakiAdView(activity, attrs)
        assertEquals("scTest_Layout", view.placementId)
        assertEquals(AdType.NATIVE, view.adType)
        assertEquals(Network.APPLOVIN, view.network)
        assertFalse(view.enable)
        // The frequency string "45" becomes the Long 45.
        assertEquals(45L, view.frequency)
        assertEquals("unit-1", view.unitId)
        assertEquals(R.layout.haki_native_rectangle_001, view.nativeLayout)
        // #FFFFFFFF has all 32 bits set, which as an Int is -1.
        assertEquals(-1, view.nativeTitleColor)
        // An attribute that is not given stays null.
        assertNull(view.nativeBodyColor)
    }

    @Test
    fun switchedOffAdsShowNothingAndCompleteAtOnce() {
        // Premium (the saved purchased flag, read at start), the banner format off, the placement off.
        val cases = listOf<() -> Unit>(
            { AppPrefs.purchased = true },
            { HakiConfig.enable = AdEnableConfig(BANNER = false) },
            { },
        )
        // Each case switches one thing off, then startAds() rebuilds the ad layer so that a
        // setting read at start takes effect.
        for ((index, switchOff) in cases.withIndex()) {
            switchOff()
            startAds()
            val view = adView(AdType.BANNER)
            // The third case: the placement itself is off.
            view.enable = index != 2
            var session: AdSession? = null
            view.loadAd { session = it as AdSession }

            // The session must be set before idle(), because a switched-off load completes
            // synchronously.
            assertNotNull("case $index completes at once", session)
            // The request completed but did not load, since nothing was requested.
            assertFalse(session!!.loaded)
            assertEquals(0, view.childCount)
            idle()
            // After idling, no late load has added a child.
            assertEquals("case $index shows nothing later", 0, view.childCount)
            // Restores the defaults so the next case switches off only its own setting.
            AppPrefs.purchased = false
            HakiConfig.enable = AdEnableConfig()
        }
    }
}
