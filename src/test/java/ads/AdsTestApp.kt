/*
 * Sets up every ad test. startAds() resets the shared ad state and rebuilds the ad manager the way
 * the app's start does, and idle() drives the main looper so posted loads, shows and callbacks
 * run. Tests call startAds() first, then create activities and views, then call idle() before
 * asserting.
 */
package ads

import ads.inline.FullscreenAdBase
import android.os.Looper
import app.ads.fallback.AdDisplayManager
import app.ads.intercept.AdFrequencyInterceptor
import app.ads2.AdManager
import app.ads2.AdsSdkManager
import app.ads2.AppOpenManager
import app.analytics.observers.PluginHost
import app.crash.HakiAdUnits
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.MobileAds
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import elnobex.HakiAdManager
import elnobex.HakiApplication
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The app class the ad tests run in: the app's HakiApplication (MainApplication comes with the start issue). */
class AdsTestApp : HakiApplication()

/**
 * Starts the ad layer as HakiInitializer does (its ad part), on fresh stand-ins and an empty
 * provider cache, since the app's ad objects outlive a test.
 */
fun startAds(): HakiApplication {
    /**
     * Clears the units set to fail, the shown-unit log, the paid values and the logged analytics
     * events, so each test's assertions count only its own loads, shows and events.
     */
    MobileAds.noFillUnits.clear()
    MobileAds.shownUnits.clear()
    MobileAds.initialized = false
    MobileAds.paidValueMicros = 0
    AppLovinSdk.paidRevenue = 0.0
    AppLovinSdk.noFillUnits.clear()
    Firebase.analytics.events.clear()
    AdDisplayManager.adCache.clear()
    /**
     * A last-shown time of zero is older than any interval, so the first fullscreen show in a test
     * is not skipped.
     */
    AdFrequencyInterceptor.lastShownTime = 0
    /**
     * Releases the fullscreen show lock so a lock left held by an earlier test does not block this
     * one's show.
     */
    FullscreenAdBase.showLock.unlock()
    PluginHost.modules.clear()
    val app = RuntimeEnvironment.getApplication() as HakiApplication
    HakiAdManager.ads = AdManager().apply {
        adFactory = app.createAdFactory(HakiAdUnits)
        sdkManager = AdsSdkManager(app)
        // appOpenManager is built from sdkManager, so the SDK manager has to be assigned before
        // it.
        appOpenManager = AppOpenManager(sdkManager)
    }
    /**
     * The observer passes activity callbacks on to the registered modules, and registering the
     * app-open manager lets returns to the foreground reach it.
     */
    app.registerActivityLifecycleCallbacks(PluginHost.observer)
    PluginHost.registerModule(HakiAdManager.ads.appOpenManager)
    return app
}

/**
 * Advances the main looper's clock by millis, 1000 ms by default, and runs every task due in that
 * time. Longer waits pass more or call it again.
 */
fun idle(millis: Long = 1000) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
