/*
 * Checks that a debuggable app posts a notification at process start whose content intent opens a
 * debug menu, then finds that menu's views by walking its view tree. Debug mode and the consent
 * helper are reset after each test so they do not carry into other tests.
 */
package debugtools

import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import app.crash.HakiAdUnits
import app.crash.HakiEnvironment
import launcher.AndroidHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zerobranch.androidremotedebugger.AndroidRemoteDebugger

@RunWith(RobolectricTestRunner::class)
class DebugToolsTest {
    @After
    fun notDebugAnyMore() {
        HakiEnvironment.debugMode.set(false)
        consent.ConsentHelper.hide()
    }

    /**
     * A view and all its descendants, depth first with parents before children, so list order
     * follows the layout.
     */
    private fun View.all(): List<View> = listOf(this) + ((this as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { group.getChildAt(it).all() } } ?: emptyList())

    @Test
    fun debuggableStartPostsTheMenuWhoseRowsRunTheirActions() {
        val app = RuntimeEnvironment.getApplication()
        // Set before startProcess so startup code that checks the flag sees a debuggable app.
        app.applicationInfo.flags = app.applicationInfo.flags or ApplicationInfo.FLAG_DEBUGGABLE
        AndroidHost.startProcess()

        val notification = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals(DebugTools.CHANNEL_ID, notification.channelId)
        val menu = AndroidHost.start(shadowOf(notification.contentIntent).savedIntent).get()
        val views = menu.window.decorView.all()
        val texts = views.filterIsInstance<TextView>().map { it.text.toString() }
        val sections = listOf("Basic Information", "Debugger Remote Server", "AdMob Ad Units", "AppLovin Ad Units")
        // filter keeps order, so the four section headers must also appear in this order.
        assertEquals(sections, texts.filter { it in sections })
        // The menu must show the AdMob app id the manifest declares; !! fails if that meta-data is
        // absent.
        val appId = app.packageManager.getApplicationInfo(app.packageName, PackageManager.GET_META_DATA).metaData.getString("com.google.android.gms.ads.APPLICATION_ID")!!
        val bannerUnit = HakiAdUnits.admobBanner
        assertTrue(appId in texts && bannerUnit in texts)

        // The first "Banner" row is the AdMob section's: a tap copies its unit id.
        views.filterIsInstance<TextView>().first { it.text == "Banner: " }.let { it.parent as View }.performClick()
        val clip = app.getSystemService(ClipboardManager::class.java).primaryClip!!
        assertEquals(bannerUnit, clip.getItemAt(0).text.toString())

        // The menu holds exactly one Switch; clicking it must turn the remote debugger on.
        views.filterIsInstance<Switch>().single().performClick()
        assertTrue(AndroidRemoteDebugger.isEnable())
    }
}
