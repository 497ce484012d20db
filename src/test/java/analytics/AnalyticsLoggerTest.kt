/*
 * Checks that AnalyticsLogger.logEvent passes each event to Firebase analytics once, in call
 * order, with its name and parameters. The recorded events are cleared before and after each test,
 * so the list always starts empty.
 */
package analytics

import com.google.firebase.Firebase
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnalyticsLoggerTest {
    @Before
    @After
    fun clear() {
        Firebase.analytics.events.clear()
    }

    @Test
    fun eventsReachAnalyticsOnce() {
        AnalyticsLogger.logEvent("scSetting")
        AnalyticsLogger.logEvent("hk_install_referrer", null, ParametersBuilder().apply {
            param("page_location", "utm_source=store")
        }.bundle)

        val events = Firebase.analytics.events
        assertEquals(listOf("scSetting", "hk_install_referrer"), events.map { it.first })
        // An event logged without parameters still arrives with a Bundle, which is empty rather
        // than null.
        assertEquals(true, events[0].second!!.isEmpty)
        // Parameters built with ParametersBuilder reach analytics unchanged.
        assertEquals("utm_source=store", events[1].second!!.getString("page_location"))
    }
}
