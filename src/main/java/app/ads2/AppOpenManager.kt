/*
 * Decides whether to request an app-open ad when an ON_START lifecycle event arrives.
 * onActivityStarted records the latest non-ad activity in a weak reference, and onLifecycleEvent
 * works from that recorded activity. It first checks the activity against the ignored entries:
 * activity classes, navigation destination classes or destination ids. It then honours a one-shot
 * skip flag, creates the APP_OPEN placement ad and asks AdsSdkManager for consent, passing a
 * callback tied to that ad. Until at least one activity has started, events are only logged.
 */
package app.ads2

import com.android.haki.system.AppContext
import elnobex.DebugMenuAction

import android.app.Activity
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.ads.ActionDispatcher
import app.analytics.observers.AdLifecycleListener
import app.analytics2.TagProperty
import app.delegate.ActivityRefHolder
import analytics.AnalyticsLogger
import app.util.NavHostFinder
import ads.inline.AdRequest2
import ads.inline.DisableDialog
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import elnobex.HakiAdManager
import com.android.haki.ads.base.AdType
import com.google.android.gms.ads.AdActivity
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import timber.log.Timber
import java.lang.ref.WeakReference

class AppOpenManager(
    private val sdkManager: AdsSdkManager,
) : AdLifecycleListener {

    private val tagLogger = TagProperty("HakiAppOpenManager")
    val log by tagLogger

    private val ignoredActivities = NavHostFinder()
    /**
     * Only a weak reference is kept, so a finished activity can be garbage-collected, after which
     * activity reads null.
     */
    private val activityHolder = ActivityRefHolder(25)
    private val enabled = true
    val activity: Activity? get() = activityHolder.ref.get()
    /**
     * One-shot flag: the next matching ON_START is consumed without an ad, and the flag is reset
     * to false.
     */
    var skipNextOpen = false
    val disableDialog = DebugMenuAction(6) as (AdRequest2) -> Unit
    /**
     * Only ON_START triggers an ad request; every other event falls through to the final log line.
     */
    private val lifecycleEvents = setOf(Lifecycle.Event.ON_START)

    override fun onLifecycleEvent(owner: LifecycleOwner, event: Lifecycle.Event) {
        // Either no activity has been recorded yet or the recorded one was collected, so there is
        // nothing to request an ad for.
        if (activity == null) {
            log.d("AppOpenManager không có activity nào")
            return
        }
        if (!enabled) {
            log.d("AppOpenManager is disabled")
            return
        }

        val currentActivity = activity!!
        var ignored = false
        try {
            // An entry matches if it is a Class the activity is an instance of or shares a name
            // with. Otherwise the activity's NavHost destination is compared by class name, then
            // by id. The first match ends the loop.
            for (ignoredItem in ignoredActivities.entries) {
                if (ignoredItem is Class<*> && (ignoredItem.isInstance(currentActivity) || ignoredItem.name == currentActivity.javaClass.name)) {
                    ignored = true
                    break
                }
                // Otherwise compare against the current navigation destination
                val navHostFragment = NavHostFinder.findNavHost(currentActivity) ?: continue
                val navController = navHostFragment.navController
                // Fragment destinations are tried first, then dialog destinations. Any other
                // destination type leaves the class name null, so only the id check can match.
                val fragmentDestination = navController.currentDestination as? FragmentNavigator.Destination
                val destinationClassName = if (fragmentDestination != null) {
                    fragmentDestination.className
                } else {
                    (navController.currentDestination as? DialogFragmentNavigator.Destination)?.className
                }
                if (ignoredItem is Class<*> && ignoredItem.name == destinationClassName) {
                    ignored = true
                    break
                }
                // Entries that are not classes can still match by equality with the destination's
                // id.
                if (navController.currentDestination?.id == ignoredItem) {
                    ignored = true
                    break
                }
            }
        } catch (e: Throwable) {
            // A failure while matching is reported to the toast, Crashlytics, Timber and the
            // observers, but it is swallowed. ignored keeps the value it had when the exception
            // was thrown, and the ad flow continues.
            if (HakiAdManager.isReady) {
                Toast.makeText(AppContext.application(), e.message, Toast.LENGTH_SHORT).show()
            }
            val message = "runFaulty $ignoredActivities"
            val bundle = ParametersBuilder().bundle
            val formatted = AnalyticsLogger.format(bundle, message)
            Firebase.crashlytics.log(formatted)
            Timber.v(formatted)
            Timber.e(e, message)
            Firebase.crashlytics.recordException(e)
            for (observer in AnalyticsLogger.observers) {
                observer.onLogged(message, e, bundle)
            }
        }

        if (ignored) {
            log.d("AppOpenManager is ignored with $activity")
            return
        }

        if (lifecycleEvents.isNotEmpty()) {
            for (registeredEvent in lifecycleEvents) {
                if (registeredEvent == event) {
                    if (skipNextOpen) {
                        log.i("AppOpen skipped")
                        skipNextOpen = false
                        return
                    }
                    log.i("AppOpen được kích hoạt bởi: $owner - $activity - $event")
                    val type = AdType.APP_OPEN
                    val ad = HakiAdManager.createPlacementAd("scAppOpen_Return", type)
                    // The type is compared by reference. A placement ad reporting any other type
                    // ends the flow without a consent request.
                    if (ad.type() !== type) return
                    // Handling of the ad is left to the callback, which is built from the ad and
                    // this manager and receives the ConsentResult. This method returns right after
                    // the request.
                    sdkManager.requestConsent(
                        activity!!, ActionDispatcher(3, ad, this) as (ConsentResult) -> Unit
                    )
                    return
                }
            }
        }

        // Reached only when the event is not among the registered ones.
        log.d("AppOpenManager không đăng ký khi Lifecycle.Event $event, đăng ký bằng: ${lifecycleEvents.joinToString()}")
    }

    override fun onActivityStarted(activity: Activity) {
        if (!enabled) return
        // Ad activities are never recorded, so the held reference keeps pointing at the last app
        // screen while an ad is on top.
        if (activity is AdActivity) {
            return
        }
        log.v("AppOpenManager phát hiện activity mới: $activity")
        activityHolder.ref = WeakReference(activity)
    }

    /**
     * An added class takes effect from the next lifecycle event and matches by instance, by class
     * name, or by the current navigation destination's class name.
     */
    fun ignoreActivity(activityClass: Class<*>) {
        ignoredActivities.entries += activityClass
    }
}
