/*
 * Does what the Android system does around the app under Robolectric. startProcess clears statics
 * an earlier test left in the JVM, then installs the startup provider by reflection. start runs an
 * activity up to resume. runUntil and runUntilNextActivity step the main looper's clock, calling
 * settle between steps so work on other threads can post back.
 */
package launcher

import android.app.Activity
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ProviderInfo
import android.os.Looper
import ads.inline.FullscreenAdBase
import analytics.AnalyticsLogger
import app.ads.fallback.AdDisplayManager
import app.ads.intercept.AdFrequencyInterceptor
import app.analytics.observers.PluginHost
import androidx.startup.AppInitializer
import com.android.haki.system.HakiContentProviderInitializer
import com.google.android.gms.ads.MobileAds
import elnobex.HakiAdManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * What Android does around the app that Robolectric leaves out: it creates the manifest's content
 * providers, and it starts the activities the app asks for. Used by the start command and the tests.
 */
object AndroidHost {
    /** The providers the manifest declares. */
    fun providers(): List<ProviderInfo> {
        val app = RuntimeEnvironment.getApplication()
        // orEmpty turns a null providers array into an empty list.
        return app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers.orEmpty().toList()
    }

    /**
     * Creates the manifest's provider [info] as Android does when the process starts: its context
     * is the application.
     */
    fun installProvider(info: ProviderInfo) {
        // Needs a public no-argument constructor; attachInfo sets the provider's context and runs
        // its onCreate.
        val provider = Class.forName(info.name).getDeclaredConstructor().newInstance() as ContentProvider
        provider.attachInfo(RuntimeEnvironment.getApplication(), info)
    }

    /** Creates the manifest's provider named [name]. */
    fun installProvider(name: String) = installProvider(providers().first { it.name == name })

    /**
     * A new process for the app, for a test: the app's objects that outlive a test in the same JVM
     * are reset, then HakiInitializer's provider is created, as Android does when the app starts.
     */
    fun startProcess() {
        // These statics outlive a test; once they are reset, a second startProcess in the same JVM
        // starts as a new process would, with nothing initialized, observed, cached or recently
        // shown.
        HakiAdManager.initialized = false
        PluginHost.modules.clear()
        AnalyticsLogger.observers.clear()
        AdDisplayManager.adCache.clear()
        FullscreenAdBase.showLock.unlock()
        AdFrequencyInterceptor.lastShownTime = 0
        MobileAds.shownUnits.clear()
        // androidx.startup keeps its first process's context and initialized components.
        AppInitializer::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // Only the startup provider is installed here, unlike AppLauncher, which installs all;
        // AppInitializer starts afresh because sInstance was just cleared.
        installProvider(HakiContentProviderInitializer::class.java.name)
    }

    /** The intent the launcher sends: the app's MAIN/LAUNCHER activity. */
    fun launcherIntent(): Intent {
        val app = RuntimeEnvironment.getApplication()
        return app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    }

    /** Creates, starts and resumes the activity [intent] names, and makes it visible. */
    fun start(intent: Intent): ActivityController<out Activity> {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup()
    }

    /**
     * Runs the main looper and the clock for up to [limit], a [step] at a time, letting background
     * work (the database) finish between steps, until the app asks for an activity: that intent,
     * or null.
     */
    fun runUntilNextActivity(limit: Duration, step: Duration = Duration.ofMillis(100)): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var elapsed = Duration.ZERO
        // Settling first returns a request from already queued work before time moves; with limit
        // 10 s and step 100 ms that is 100 rounds, and the final check catches a request from the
        // last one.
        while (elapsed < limit) {
            settle()
            // nextStartedActivity removes the intent it returns, so each request is seen once.
            app.nextStartedActivity?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(step)
            elapsed += step
        }
        return app.nextStartedActivity
    }

    /**
     * Runs the main looper and the clock, a [step] at a time, until [done] holds (work on other
     * threads, such as the database, gets real time between steps); fails after [limit].
     */
    fun runUntil(limit: Duration = Duration.ofSeconds(30), step: Duration = Duration.ofMillis(100), done: () -> Boolean) {
        var elapsed = Duration.ZERO
        // done is checked first, so a condition that already holds returns without running the
        // looper; elapsed counts only clock steps, so with the defaults up to 300 steps run before
        // check fails.
        while (!done()) {
            check(elapsed < limit) { "Not reached within $limit" }
            settle()
            shadowOf(Looper.getMainLooper()).idleFor(step)
            elapsed += step
        }
    }

    /** Lets work on other threads land on the main looper, without moving the clock. */
    fun settle() {
        // Five 20 ms sleeps between idles give other threads about 100 ms of real time to post;
        // idle runs only tasks already due, so the clock stays put.
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Moves an activity that the next one replaces off screen, as Android does. */
    fun leave(controller: ActivityController<out Activity>) {
        val activity = controller.get()
        controller.pause().stop()
        if (activity.isFinishing) controller.destroy()
    }
}
