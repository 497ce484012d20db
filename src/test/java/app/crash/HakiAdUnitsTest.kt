/*
 * Checks HakiAdUnits under the uk-rUS qualifiers. It picks Network.APPLOVIN for mediation and
 * reads ad unit ids from the manifest's metadata, using built-in defaults for keys that are
 * missing. A remote config value for a unit then replaces that unit's id.
 */
package app.crash

import android.os.Bundle
import com.android.haki.ads.base.Network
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class HakiAdUnitsTest {
    @Before
    @After
    fun clearRemote() {
        // Remote values are shared by the whole process, so they are emptied before and after the
        // test.
        Firebase.remoteConfig.values.clear()
    }

    /**
     * The defaults are fixed when HakiAdUnits first initializes, so this test runs in a sandbox of
     * its own (the instrumented package list tells it apart), where nothing initialized it before.
     */
    @Test
    @Config(qualifiers = "uk-rUS", instrumentedPackages = ["app.crash"])
    fun picksNetworkByLocaleAndUnitsFromManifest() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.context = app
        // Only the banner key is set in the app's metaData, so the native unit and the collapsible
        // banner fall back to their defaults.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).applicationInfo.metaData =
            Bundle().apply { putString("haki_admob_banner_default", "ca-app-pub-1111/2222") }

        assertEquals(Network.APPLOVIN, HakiAdUnits.haki_mediation)
        assertEquals("ca-app-pub-1111/2222", HakiAdUnits.admobBanner)
        assertEquals("ca-app-pub-3940256099942544/2247696110", HakiAdUnits.admobNative)
        assertEquals("YOUR_APPLOVIN_BANNER_ID", HakiAdUnits.applovinBannerCollapsible)

        // The remote value wins as soon as it is set, so the unit is read when the property is
        // read, not fixed when HakiAdUnits initializes.
        Firebase.remoteConfig.values["haki_admob_native_default"] = "ca-app-pub-1111/3333"
        assertEquals("ca-app-pub-1111/3333", HakiAdUnits.admobNative)
    }
}
