/*
 * Checks what HakiConfig answers: built-in defaults for timeouts, frequencies, pool sizes,
 * app-update settings, placements and enabled formats, and remote config values that replace them
 * once set. A value assigned on HakiConfig itself beats the remote one, as appUpdateType shows.
 */
package app.crash

import com.android.haki.system.AppContext
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class HakiConfigTest {
    @Before
    fun holdContext() {
        AppContext.context = RuntimeEnvironment.getApplication()
    }

    @Before
    @After
    fun clearRemote() {
        // Remote values persist between tests, so the map is emptied on both sides of the test.
        Firebase.remoteConfig.values.clear()
    }

    @Test
    fun answersDefaultsPlacementsAndRemoteValues() {
        // The defaults, in order: timeout 30, fullscreen frequency 20, inline frequency 0, pools
        // of 1 fullscreen and 2 native, and fallback on.
        assertEquals(listOf(30L, 20L, 0L, 1L, 2L, true), HakiConfig.run {
            listOf(timeout, fullscreenFrequency, inlineFrequency, poolSizeFullscreen, poolSizeNative, fallbackEnabled)
        })
        assertEquals(listOf("none", "default"), listOf(HakiConfig.appUpdateType, HakiConfig.appUpdateMode))
        assertTrue(HakiConfig.appUpdateContent.startsWith("- 🛠 Fix crash issues\n"))
        assertTrue(HakiConfig.placements.enable)
        // With no remote values, primaryPlacements equals placements.
        assertEquals(HakiConfig.placements, HakiConfig.primaryPlacements)
        assertTrue(HakiConfig.enable.INTERSTITIAL)

        // haki_enable holds JSON; only the keys it contains change, here INTERSTITIAL set to
        // false.
        Firebase.remoteConfig.values += mapOf(
            "haki_timeout" to "45",
            "haki_app_update_mode" to "dialog",
            "haki_app_update_type" to "none",
            "haki_enable" to """{"INTERSTITIAL":false}""",
        )
        // The remote type says none, but the value assigned here is what appUpdateType answers.
        HakiConfig.appUpdateType = "real"
        assertEquals(listOf(45L, "dialog", "real"), listOf(HakiConfig.timeout, HakiConfig.appUpdateMode, HakiConfig.appUpdateType))
        assertEquals(false, HakiConfig.enable.INTERSTITIAL)
    }
}
