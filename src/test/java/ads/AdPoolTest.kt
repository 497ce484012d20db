/*
 * Checks the ad pools' refill rules through the AdMob entry's native and interstitial providers,
 * cast to AdPoolBase to reach their slots and pause time. Each round is destroy() then idle(), and
 * the assertions show that this pair leaves the pool refilled, so the rounds act as successive
 * refill passes. The native test checks the target size and the dropping of an old slot. The
 * interstitial test checks that two failed loads pause refilling.
 */
package ads

import ads.inline.AdPoolBase
import app.crash.HakiAdUnits
import com.google.android.gms.ads.MobileAds
import elnobex.HakiAdManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = AdsTestApp::class)
class AdPoolTest {
    @Before
    fun start() {
        startAds()
    }

    // The AdMob entry's providers, as HakiApplication.createAdFactory built them.
    private val admob get() = HakiAdManager.ads.adFactory.adFactories.first()

    @Test
    fun nativePoolRefillsToItsTargetAndPurgesAStaleSlot() {
        val pool = admob.native.provider as AdPoolBase
        pool.destroy()
        idle()
        assertEquals(2, pool.pool.size)
        assertTrue(pool.pool.all { it.session.loaded })

        // A slot loaded 46 minutes ago is stale: the next refill drops it and loads a new one.
        val stale = pool.pool.first()
        // 46 * 60 * 1000 is 2,760,000 ms before now, and the refill treats a slot that old as
        // expired.
        stale.loadedTime = System.currentTimeMillis() - 46 * 60 * 1000L
        pool.destroy()
        idle()
        assertEquals(2, pool.pool.size)
        assertFalse(pool.pool.any { it === stale })
    }

    @Test
    fun twoFailuresPauseTheFullscreenRefill() {
        MobileAds.noFillUnits += HakiAdUnits.admobInterstitial
        val pool = admob.interstitial.provider as AdPoolBase
        pool.destroy()
        idle()
        // After one failed load, the failed slot still fills the pool of 1 and no pause is set
        // yet.
        assertEquals(1, pool.pool.size)
        assertEquals(0L, pool.disabledUntil)

        pool.destroy()
        idle()
        // The second failure reuses that single slot instead of adding one, and only now is
        // disabledUntil set in the future.
        val failed = pool.pool.single()
        assertTrue(pool.disabledUntil > System.currentTimeMillis())

        // Paused: no new slot is loaded.
        pool.destroy()
        idle()
        // assertSame shows that the third pass neither replaced nor reloaded the slot while
        // paused.
        assertSame(failed, pool.pool.single())
    }
}
