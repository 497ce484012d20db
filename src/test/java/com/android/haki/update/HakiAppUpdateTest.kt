/*
 * Covers the update flow with Play's FakeAppUpdateManager reporting version code 2 as available,
 * handed to the app through ShadowAppUpdateManagerFactory. The worker posts notification 1001, and
 * a second run right after posts nothing. The update button opens the store and resets
 * HakiConfig.appUpdateType. Once HakiAppUpdateEmergencyObserver is registered in PluginHost, the
 * haki_app_update_mode remote value decides between the immediate flow and an UpdateDialog limited
 * to one an hour. @Before rebuilds the manager and device state for each test, and @After clears
 * remote config values and analytics events.
 */
package com.android.haki.update

import ads.AdsTestApp
import ads.inline.AdSession
import ads.idle
import ads.startAds
import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.work.ListenableWorker
import app.analytics.observers.PluginHost
import app.crash.HakiConfig
import app.update.HakiAppUpdateEmergencyObserver
import app.update.UpdateDialog
import com.android.haki.ads.base.AdType
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.firebase.analytics.analytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.magicfluids.jaltarex.livewallpaper.R
import elnobex.HakiAdManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * instrumentedPackages lets Robolectric apply the AppUpdateManagerFactory shadow to a library
 * class outside its usual instrumented packages.
 */
@RunWith(RobolectricTestRunner::class)
@Config(
    application = AdsTestApp::class,
    shadows = [ShadowAppUpdateManagerFactory::class],
    instrumentedPackages = ["com.google.android.play.core.appupdate"],
)
class HakiAppUpdateTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var play: FakeAppUpdateManager

    @Before
    fun start() {
        startAds()
        play = FakeAppUpdateManager(app).apply { setUpdateAvailable(2) }
        ShadowAppUpdateManagerFactory.manager = play
        // The device: the app was installed from the Play Store and has its launcher icon.
        shadowOf(app.packageManager).setInstallSourceInfo(app.packageName, "com.android.vending", "com.android.vending")
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, app.getDrawable(R.mipmap.ic_launcher))
        // This flag is shared state on HakiAppUpdateEmergencyObserver and would otherwise carry
        // over from an earlier test.
        HakiAppUpdateEmergencyObserver.updateInProgress = false
    }

    @After
    fun clear() {
        Firebase.remoteConfig.values.clear()
        com.google.firebase.Firebase.analytics.events.clear()
    }

    /**
     * Runs HakiAppUpdateWorker's suspending doWork to completion on this thread, using parameters
     * from WorkerParams.direct, without scheduling it through WorkManager.
     */
    private fun runWorker() = runBlocking { HakiAppUpdateWorker(app, WorkerParams.direct()).doWork() }

    @Test
    fun workerNotifiesAnAvailableUpdateOncePerWeek() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notifications = shadowOf(manager)

        assertEquals(ListenableWorker.Result.success(), runWorker())
        val notification = notifications.getNotification(1001)
        assertEquals("haki_update_channel", notification.channelId)
        assertEquals(HakiAppUpdateActivity::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        assertEquals("real", HakiConfig.appUpdateType)

        // cancelAll empties the shade, so a null lookup after the second run means that run posted
        // nothing new.
        manager.cancelAll()
        assertEquals(ListenableWorker.Result.success(), runWorker())
        assertNull(notifications.getNotification(1001))
    }

    @Test
    fun updateButtonOpensTheStoreAndClearsThePendingUpdate() {
        // The type starts as real so that the reset to none after the click can be seen.
        HakiConfig.appUpdateType = "real"
        val activity = Robolectric.buildActivity(HakiAppUpdateActivity::class.java).setup().get()
        idle()

        assertEquals(HakiConfig.appUpdateContent, activity.findViewById<TextView>(R.id.tv_content).text.toString())
        activity.findViewById<TextView>(R.id.tvUpdate).performClick()
        val store = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=" + app.packageName, store.dataString)
        assertEquals("none", HakiConfig.appUpdateType)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun emergencyModeStartsTheImmediateFlow() {
        // With emergency set and the observer registered, the next resumed activity should launch
        // the Play fake's immediate flow.
        Firebase.remoteConfig.values["haki_app_update_mode"] = "emergency"
        PluginHost.registerModule(HakiAppUpdateEmergencyObserver())
        Robolectric.buildActivity(ComponentActivity::class.java).setup()
        idle()

        assertTrue(play.isImmediateFlowVisible)
    }

    @Test
    fun dialogModeShowsTheUpdateDialogOnceAnHourAtMost() {
        Firebase.remoteConfig.values["haki_app_update_mode"] = "dialog"
        HakiConfig.appUpdateType = "real"
        PluginHost.registerModule(HakiAppUpdateEmergencyObserver())
        // An app-open AdSession for scTest_AppOpen; in dialog mode, closing it through
        // PluginHost.observer is what leads to the dialog on the next activity.
        val appOpen = AdSession(HakiAdManager.createPlacementAd("scTest_AppOpen", AdType.APP_OPEN))

        PluginHost.observer.onSessionClosed(appOpen)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val dialog = ShadowDialog.getLatestDialog() as UpdateDialog
        assertTrue(dialog.isShowing)

        // A second close and resume right after must not bring a new dialog: the latest dialog is
        // still the first one.
        PluginHost.observer.onSessionClosed(appOpen)
        Robolectric.buildActivity(ComponentActivity::class.java).setup()
        assertSame(dialog, ShadowDialog.getLatestDialog())

        // btnSubmit should lead to an activity start from the first activity, read from its shadow
        // after idle().
        dialog.findViewById<TextView>(R.id.btnSubmit).performClick()
        idle()
        assertNotNull(shadowOf(activity).nextStartedActivity)
    }
}
