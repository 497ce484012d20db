/*
 * Writes through AppPrefs, then reads each key back through a fresh local-only Remote holder. This
 * checks that the prefs persist in storage and ignore remote config values set under the same
 * keys.
 */
package prefs

import app.remote.RemoteBoolean
import app.remote.RemoteJsonValue
import app.remote.RemoteLong
import app.remote.RemoteString
import com.android.haki.system.AppContext
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppPrefsTest {
    @Before
    fun holdContext() {
        // Set before each test so anything reading AppContext.context gets the application.
        AppContext.context = RuntimeEnvironment.getApplication()
    }

    /**
     * Also runs after each test, so remote values never cross between tests.
     */
    @Before
    @After
    fun clearRemote() {
        Firebase.remoteConfig.values.clear()
    }

    @Test
    fun valuesOutliveTheirHolderAndIgnoreRemoteConfig() {
        // These contradict the defaults; the assertion below sees purchased false and
        // isFirstLaunch true anyway.
        Firebase.remoteConfig.values["purchased"] = "true"
        Firebase.remoteConfig.values["is_first_launch"] = "false"
        assertEquals(listOf(true, "en", false, setOf<String>(), 0L),
            listOf(AppPrefs.isFirstLaunch, AppPrefs.languageCode, AppPrefs.purchased, AppPrefs.unlockedIds, AppPrefs.presetCounter))

        AppPrefs.isFirstLaunch = false
        AppPrefs.languageCode = "vi"
        // + builds a new set that the setter stores; the JSON holder below reads it back as one
        // id, "7".
        AppPrefs.unlockedIds = AppPrefs.unlockedIds + "7"
        AppPrefs.presetCounter = AppPrefs.presetCounter + 1

        assertEquals(false, RemoteBoolean("is_first_launch", true, remote = false).value)
        assertEquals("vi", RemoteString("language_code", "en", remote = false).value)
        assertEquals(false, RemoteBoolean("purchased", false, remote = false).value)
        assertEquals(listOf("7"), RemoteJsonValue("unlocked_ids", arrayOf<String>(), remote = false).value.toList())
        assertEquals(1L, RemoteLong("preset_counter", 0L, remote = false).value)
    }
}
