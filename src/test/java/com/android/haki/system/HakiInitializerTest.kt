/*
 * Checks what starting the app process does, and that it happens only once. HakiAdManager is
 * initialized with two ad factories and an app-open manager that skips its next open and is
 * registered in PluginHost. Night mode is forced on, and one hk_device_info event is logged.
 * Calling HakiInitializer.create again afterwards must keep the same ads object and log no second
 * event.
 */
package com.android.haki.system

import android.app.NotificationManager
import androidx.appcompat.app.AppCompatDelegate
import app.analytics.observers.PluginHost
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.jaltarex.livewallpapers.MainApplication
import elnobex.HakiAdManager
import launcher.AndroidHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HakiInitializerTest {
    @Test
    fun providerStartsTheAdLayerOnceBeforeTheFirstScreen() {
        // The list is cleared first because the hk_device_info count is checked at the end and
        // must include only this start.
        Firebase.analytics.events.clear()
        assertTrue(RuntimeEnvironment.getApplication() is MainApplication)
        AndroidHost.startProcess()

        val ads = HakiAdManager.ads
        assertTrue(HakiAdManager.initialized && ads.appOpenManager.skipNextOpen)
        assertEquals(2, ads.adFactory.adFactories.size)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(ads.appOpenManager in PluginHost.modules)
        val deviceInfo = Firebase.analytics.events.single { it.first == "hk_device_info" }.second!!
        // Only the prefix of custom_value_08 is checked, since the number after it depends on the
        // SDK level the test runs on.
        assertTrue(deviceInfo.getString("custom_value_08")!!.startsWith("SDK_INT: "))
        // Not a debuggable build: no debug menu.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)).allNotifications.isEmpty())

        // The app's activities reach the ad layer through the lifecycle callbacks it registered.
        val splash = AndroidHost.start(AndroidHost.launcherIntent()).get()
        assertSame(splash, PluginHost.currentActivity)

        HakiInitializer().create(RuntimeEnvironment.getApplication())
        assertSame(ads, HakiAdManager.ads)
        assertEquals(1, Firebase.analytics.events.count { it.first == "hk_device_info" })
    }
}
