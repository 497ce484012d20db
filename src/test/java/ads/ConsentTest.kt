/*
 * Checks the order of consent and SDK start. AdsSdkManager must not initialize MobileAds until the
 * consent form has been answered, and once consent is stored, a new AdsSdkManager initializes at
 * once. Debug mode is switched on for the test and restored in finally, so other tests keep the
 * default.
 */
package ads

import androidx.activity.ComponentActivity
import app.ads2.AdsSdkManager
import app.ads2.ConsentResult
import app.crash.HakiEnvironment
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.UserMessagingPlatform
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AdsTestApp::class)
class ConsentTest {
    @Test
    fun consentIsAskedBeforeTheAdsSdkInitializes() {
        val app = startAds()
        // Debug mode asks for consent as in the EEA, where the form is required.
        HakiEnvironment.debugMode.set(true)
        try {
            MobileAds.initialized = false
            UserMessagingPlatform.formsShown = 0
            val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
            // With no consent yet, building the manager leaves MobileAds uninitialized.
            val sdk = AdsSdkManager(app)
            assertFalse(MobileAds.initialized)

            var result: ConsentResult? = null
            sdk.requestConsent(activity) { result = it }
            // requestConsent returns before any form appears. The form, the callback and the
            // initialization run only when the looper is idled.
            assertFalse(MobileAds.initialized)
            idle()
            assertEquals(1, UserMessagingPlatform.formsShown)
            assertTrue(MobileAds.initialized)
            assertEquals(ConsentResult(true, null), result)

            // With consent given, the next start initializes at once.
            MobileAds.initialized = false
            AdsSdkManager(app)
            assertTrue(MobileAds.initialized)
            // formsShown stays at 1 because the stored consent needs no second form.
            assertEquals(1, UserMessagingPlatform.formsShown)
        } finally {
            HakiEnvironment.debugMode.set(false)
        }
    }
}
