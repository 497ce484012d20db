/*
 * Loads a banner through HakiAdView with MobileAds.paidValueMicros at 1500 and checks what the
 * setup from AppmetricaInitializer passes on. AppMetrica should get one ad revenue report carrying
 * that AdValue, and Firebase analytics should get an ad_impression_appmetrica event in USD. The
 * @After hook puts the paid value back to 0 and clears the event list.
 */
package com.android.haki.sdk.appmetrica

import ads.AdsTestApp
import ads.idle
import ads.startAds
import androidx.activity.ComponentActivity
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.HakiAdView
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.MobileAds
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import io.appmetrica.analytics.AppMetrica
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AdsTestApp::class)
class AdRevenueTrackerTest {
    @Test
    fun aPaidAdReachesAppMetricaAndItsImpressionEvent() {
        val app = startAds()
        AppmetricaInitializer().create(app)
        assertEquals("YOUR_APPMETRICA_API_KEY", AppMetrica.config!!.apiKey)
        MobileAds.paidValueMicros = 1500
        // The list is cleared after the initializer runs and before the ad loads, so single() sees
        // only the report from this banner.
        AppMetrica.adRevenues.clear()

        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        HakiAdView(activity).apply {
            placementId = "scTest_Revenue"
            adType = AdType.BANNER
            activity.setContentView(this)
        }.loadAd()
        idle()

        val report = AppMetrica.adRevenues.single()
        assertEquals(1500L, (report[0] as AdValue).valueMicros)
        val event = Firebase.analytics.events.single { it.first == "ad_impression_appmetrica" }.second!!
        assertEquals("USD", event.getString("currency"))
        // The event value is in currency units, not micros: 1500 / 1,000,000 = 0.0015.
        assertEquals(0.0015, event.getDouble("value"), 1e-9)
    }

    @After
    fun clear() {
        MobileAds.paidValueMicros = 0
        Firebase.analytics.events.clear()
    }
}
