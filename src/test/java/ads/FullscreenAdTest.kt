/*
 * Checks fullscreen shows through AdEventHelper.showAdThen, which takes a placement, a format and
 * a callback that receives the AdSession. An interstitial shows a LoadingDialog until the looper
 * runs, then the ad, then the callback, and a second one within the frequency interval is skipped
 * but still calls back. With no format, the click is only logged. A rewarded ad calls back after
 * the reward is earned, and a failed one shows a toast instead.
 */
package ads

import ads.inline.AdSession
import ads.inline.AdShowError
import androidx.activity.ComponentActivity
import app.crash.HakiAdUnits
import app.loading.LoadingDialog
import com.android.haki.ads.base.AdType
import com.google.android.gms.ads.MobileAds
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = AdsTestApp::class)
class FullscreenAdTest {
    /**
     * Sessions in callback order, so the size tells how often the callback ran.
     */
    private val sessions = ArrayList<AdSession>()

    @Before
    fun start() {
        startAds()
        Robolectric.buildActivity(ComponentActivity::class.java).setup()
    }

    /**
     * The callback casts each session to AdSession and records it.
     */
    private fun show(placementId: String, type: AdType?) =
        com.bumptech.glide.AdEventHelper.showAdThen(placementId, type, { session: Any? -> sessions += session as AdSession }, 4)

    @Test
    fun interstitialShowsTheLoadingDialogThenTheAdThenRunsTheCallbackOnce() {
        show("scTest_Next_Click", AdType.INTERSTITIAL)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is LoadingDialog && dialog.isShowing)
        // Nothing has run before the looper is idled: the dialog is up and no callback has come.
        assertEquals(0, sessions.size)

        idle()
        assertFalse(dialog.isShowing)
        assertEquals(listOf(HakiAdUnits.admobInterstitial), MobileAds.shownUnits)
        assertEquals(1, sessions.size)
        assertTrue(sessions[0].shown)

        // Within the frequency interval (20 s) the next interstitial is skipped; the callback still runs.
        show("scTest_Next_Click", AdType.INTERSTITIAL)
        // idle() moves the clock only 1000 ms, well inside the 20 s interval, so the frequency
        // check skips this show.
        idle()
        assertEquals(1, MobileAds.shownUnits.size)
        assertEquals(2, sessions.size)
        // The skipped show reports SHOW_IGNORED_BY_STRATEGY through sourceFormat.
        assertEquals(AdShowError.SHOW_IGNORED_BY_STRATEGY, sessions[1].sourceFormat)
    }

    @Test
    fun withNoFormatTheClickIsOnlyLoggedAndTheCallbackRuns() {
        show("scPremium_BACK", null)
        // The callback ran at once, with no idle(), and no unit was shown.
        assertEquals(1, sessions.size)
        assertEquals(emptyList<String>(), MobileAds.shownUnits)
        val event = Firebase.analytics.events.single { it.first == "scPremium_BACK" }
        // The screen name is the placement id up to its underscore, so scPremium_BACK gives
        // scPremium.
        assertEquals("scPremium", event.second!!.getString(FirebaseAnalytics.Param.SCREEN_NAME))
    }

    @Test
    fun rewardedRunsItsCallbackOnceTheRewardIsEarned() {
        show("scTest_Vip_Click", AdType.REWARDED)
        idle()
        assertEquals(listOf(HakiAdUnits.admobRewarded), MobileAds.shownUnits)
        assertEquals(1, sessions.size)
        assertTrue(sessions[0].shown)
    }

    @Test
    fun rewardedThatFailsTellsTheUserAndSkipsTheCallback() {
        MobileAds.noFillUnits += HakiAdUnits.admobRewarded
        show("scTest_Vip_Click", AdType.REWARDED)
        idle()
        // The reward is awaited up to 3 s (real time, off the main thread) before the failure shows.
        Thread.sleep(3500)
        idle()
        // No session is recorded, because a failed reward never runs the callback.
        assertEquals(0, sessions.size)
        assertEquals("Failed to get Reward", ShadowToast.getTextOfLatestToast())
    }
}
