/*
 * Checks that an AppLovin banner's paid event is logged to analytics as one ad_impression with the
 * revenue value, USD currency and the appLovin platform. The paid value is set on AppLovinSdk
 * before the view loads, and the load and its paid event run during idle().
 */
package ads

import androidx.activity.ComponentActivity
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import com.android.haki.ads.base.Network
import com.applovin.sdk.AppLovinSdk
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AdsTestApp::class)
class RevenueTest {
    @Test
    fun aPaidEventReachesAnalyticsWithValueAndCurrency() {
        startAds()
        // 0.0025 is the revenue the ad reports. It must arrive unchanged, which is why the delta
        // below is 0.0.
        AppLovinSdk.paidRevenue = 0.0025
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val view = HakiAdView(activity).apply {
            placementId = "scTest_Revenue"
            adType = AdType.BANNER
            // Network.APPLOVIN sends this placement to AppLovin, while placements without a
            // network load AdMob units.
            network = Network.APPLOVIN
            activity.setContentView(this)
        }
        view.loadAd()
        idle()

        val impressions = Firebase.analytics.events.filter { it.first == FirebaseAnalytics.Event.AD_IMPRESSION }
        // The single paid event produces exactly one impression.
        assertEquals(1, impressions.size)
        val params = impressions[0].second!!
        assertEquals(0.0025, params.getDouble(FirebaseAnalytics.Param.VALUE), 0.0)
        assertEquals("USD", params.getString(FirebaseAnalytics.Param.CURRENCY))
        assertEquals("appLovin", params.getString("ad_platform"))
    }
}
