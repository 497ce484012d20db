/*
 * Turns ad and activity lifecycle events into in-app update prompts, driven by the HakiConfig
 * update settings. When an app-open ad session closes in "real"/"dialog" mode, dialogPending is
 * set, and the next post-resumed activity that passes the filters shows an UpdateDialog, at most
 * once an hour. In "emergency" mode, every created activity asks Play for update info and passes a
 * successful result to InAppUpdateCallback with variant 0. Every resumed activity repeats that
 * query with variant 1, but only while updateInProgress or updateTriggered is true.
 */
package app.update

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.format.DateUtils
import ads.inline.AdSession
import placement.AdPlacement
import app.ads2.ConsentListener
import app.analytics.observers.AdLifecycleListener
import app.analytics.observers.PluginHost
import app.analytics2.TagProperty
import app.crash.HakiConfig
import analytics.AnalyticsLogger
import app.remote.ConfigProvider
import com.android.haki.ads.base.AdType
import com.android.haki.system.HakiCrashHandlerActivity
import com.android.haki.update.HakiAppUpdateActivity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import timber.log.Timber
import java.util.Locale

public class HakiAppUpdateEmergencyObserver : AdLifecycleListener {
    val log: Timber.Tree by TagProperty("HakiAppUpdateEmergencyObserver")
    /**
     * Once true, triggerEmergencyUpdate stops querying, and checkUpdateInProgress starts running
     * its check.
     */
    @JvmField public var updateTriggered: Boolean
    /**
     * Set in onSessionClosed and cleared in onActivityPostResumed just before the dialog is shown,
     * so a skipped activity leaves it armed for the next one.
     */
    public var dialogPending: Boolean
    /**
     * Wall-clock milliseconds when the dialog was last shown; 0 means it has not been shown yet.
     */
    public var lastShownTime: Long
    init {
        this.updateTriggered = false
        this.dialogPending = false
        this.lastShownTime = 0L
    }

    public companion object {
        /**
         * Shared by every instance, and volatile so that writes from another thread reach
         * checkUpdateInProgress.
         */
        @Volatile
        @JvmField
        public var updateInProgress: Boolean = false
    }

    override fun onSessionStart(session: AdSession) {
    }

    override fun onSessionCompleted(session: AdSession) {
    }

    override fun onSessionUpdated(session: AdSession) {
    }

    override fun onAppInitialized(application: Application) {
    }

    override fun onSessionError(session: AdSession) {
    }

    override fun onPlacementLoaded(
        placement: AdPlacement,
        session: AdSession?
    ) {
    }

    /**
     * Only APP_OPEN sessions count here: appUpdateType must equal "real" exactly, while the mode
     * is lowercased with Locale.ROOT, so "Dialog" matches too.
     */
    override fun onSessionClosed(session: AdSession) {
        val adType: AdType = session.hakiAd.type()
        if (adType == AdType.APP_OPEN) {
            val updateType: String = HakiConfig.appUpdateType
            if (updateType == "real") {
                val locale: Locale = Locale.ROOT
                if (HakiConfig.appUpdateMode.lowercase(locale) == "dialog") {
                    this.dialogPending = true
                }
            }
        }
    }

    override fun onHandlerBound(application: Application, handler: PluginHost) {
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // This match is case-sensitive, unlike the lowercased "dialog" check in onSessionClosed.
        if (HakiConfig.appUpdateMode != "emergency") {
            this.log.d("App update emergency is disabled")
        } else {
            this.log.d("App update emergency is enabled")

            // Errors from creating the manager or adding the listener are logged instead of
            // escaping the lifecycle callback.
            try {
                this.triggerEmergencyUpdate(activity)
            } catch (e: Exception) {
                AnalyticsLogger.logException(e)
            }

        }
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityPostDestroyed(activity: Activity) {
    }

    override fun onActivityPostPaused(activity: Activity) {
    }

    override fun onActivityPostResumed(activity: Activity) {
        if (!this.dialogPending) {
            return
        }
        // At most one dialog an hour; a lastShownTime of 0 means never shown, so the first dialog
        // is not throttled.
        if (this.lastShownTime > 0L && System.currentTimeMillis() - this.lastShownTime < DateUtils.HOUR_IN_MILLIS) {
            return
        }
        // Update and crash-handler screens are skipped without clearing dialogPending, so the
        // dialog waits for a later activity.
        if (HakiAppUpdateActivity::class.isInstance(activity)) {
            return
        }
        if (HakiCrashHandlerActivity::class.isInstance(activity)) {
            return
        }
        // Matched as prefixes of the activity class's package name; the repeated entry collapses
        // in the set, leaving five prefixes. For example, an activity in com.unity3d.ads.adunit
        // returns here.
        val skipPatterns: Set<String> = setOf(
            "com.facebook.ads", "com.bytedance.sdk", "com.google.android.gms.ads", "com.facebook.ads",
            "com.unity3d.ads", "com.applovin")
        // getPackage can return null; in that case no dialog is shown and the flag stays set.
        val activityPackage: Package? = activity::class.java.getPackage()
        if (activityPackage == null) {
            return
        }
        val packageName: String? = activityPackage.getName()
        if (packageName == null) {
            return
        }
        if (!skipPatterns.isEmpty()) {
            val iterator: Iterator<String> = skipPatterns.iterator()
            while (iterator.hasNext()) {
                val pattern: String = iterator.next()
                if (packageName.startsWith(pattern, false)) {
                    return
                }
            }
        }
        // Clearing the flag and stamping the time before show() arms the hourly throttle. If
        // another app-open close 20 minutes later sets dialogPending again, resumes return early
        // until 60 minutes have passed since lastShownTime.
        this.dialogPending = false
        this.lastShownTime = System.currentTimeMillis()
        // Only an exact "emergency" mode makes the dialog non-cancelable; on the "dialog" path
        // this is normally true.
        val cancelable: Boolean = HakiConfig.appUpdateMode != "emergency"
        UpdateDialog(activity, cancelable, ConfigProvider(1)).show()
    }

    override fun onActivityPostStarted(activity: Activity) {
    }

    override fun onActivityPostStopped(activity: Activity) {
    }

    override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityPreDestroyed(activity: Activity) {
    }

    override fun onActivityPrePaused(activity: Activity) {
    }

    override fun onActivityPreResumed(activity: Activity) {
    }

    override fun onActivityPreStarted(activity: Activity) {
    }

    override fun onActivityPreStopped(activity: Activity) {
    }

    /**
     * Errors from the in-progress check are logged, so they never break the resume callback.
     */
    override fun onActivityResumed(activity: Activity) {
        try {
            this.checkUpdateInProgress(activity)
        } catch (e: Exception) {
            AnalyticsLogger.logException(e)
        }

    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    /**
     * Builds a new manager on each call and registers a success listener only. A failed info task
     * therefore produces no callback here.
     */
    fun checkUpdateInProgress(activity: Activity) {
        if (!updateInProgress && !this.updateTriggered) {
            this.log.d("Update not in progress, skipping check...")
        } else {
            val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
            val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo
            val listener = InAppUpdateCallback(this, appUpdateManager, activity, 1)
            appUpdateInfoTask.addOnSuccessListener(ConsentListener(3, listener))
        }
    }

    /**
     * Runs on each created activity in emergency mode, so the query repeats until updateTriggered
     * becomes true.
     */
    fun triggerEmergencyUpdate(activity: Activity) {
        if (this.updateTriggered) {
            this.log.d("Update already triggered, skipping...")
        } else {
            val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
            val appUpdateInfoTask: Task<AppUpdateInfo> = appUpdateManager.appUpdateInfo
            val listener = InAppUpdateCallback(this, appUpdateManager, activity, 0)
            appUpdateInfoTask.addOnSuccessListener(ConsentListener(2, listener))
        }
    }
}
