/*
 * Loads and gates fullscreen ads on top of the slot pool. load() turns a request away with a
 * failed session when it has no live activity, when another fullscreen ad holds the shared
 * showLock, or when this ad's state still holds a loading dialog. Otherwise it takes a preloaded
 * slot, or makes a new one, may show a loading dialog, and hands control to ShowAdCallback once
 * the slot's session arrives. Subclasses supply show(), which showAd() reaches only after clearing
 * adState.
 */
package ads.inline

import analytics.AnalyticsLogger
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.widget.Toast
import com.android.haki.system.AppContext
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlin.jvm.internal.Ref
import kotlin.time.TimeSource
import app.loading.LoadingDialog
import app.analytics2.TagProperty
import app.analytics2.debug
import app.analytics2.logDebugTo
import app.analytics2.logInfoTo
import elnobex.HakiAdManager
import app.analytics.observers.PluginHost
import common.AdUtils
import timber.log.Timber
import app.tasks.findActivity
import app.tasks.isActivityAlive

abstract class FullscreenAdBase(
    unitId: String,
) : AdPoolBase(unitId),
    AdLoader {

    override val log: Timber.Tree by TagProperty("HakiFullscreenBase")

    /**
     * Per-instance state: the pending loading dialog and a time mark; a non-null dialog here makes
     * load() refuse further requests.
     */
    val adState = AdState()

    init {
        // Gives the time mark a value from construction, before any load() resets it.
        adState.time = TimeSource.Monotonic.markNow()
    }

    companion object {
        // Set while a fullscreen ad is on screen; shared by all fullscreen ads.
        @JvmField
        val showLock = AdLock()
    }

    abstract fun show(activity: Activity, session: AdSession)

    /**
     * Shows a loaded session: the loading dialog goes (so the next request is not refused), then the
     * network's own show.
     */
    fun showAd(activity: Activity, session: AdSession) {
        // Dismissing first clears the pending dialog, so the dialog check in load() no longer
        // refuses requests while this ad shows.
        adState.dismiss()
        show(activity, session)
    }

    override fun load(
        context: Context?,
        request: AdRequest2,
        listener: SessionListener,
        onCompleted: (AdSession) -> Unit,
    ) {
        // The caller's context is tried first; if it is null or yields no activity, the host's
        // current activity is used instead.
        var activity = context?.findActivity()

        if (activity == null) {
            activity = PluginHost.currentActivity
        }
        log.debug("show activity: $activity, request: $request, listener: $listener")

        // The three refusals run before the pool is touched, so a refused request never consumes a
        // preloaded slot; each one reports through onCompleted and returns.
        if (activity == null || !isActivityAlive(activity)) {
            logInfoTo("activity đã bị huỷ,  không xử lí lần request này: $activity", log)
            val result = AdUtils.failedSession(this, request, AdShowError.ACTIVITY_KILLED)
            onCompleted(result)
            return
        }

        if (showLock.get()) {
            logDebugTo("đang có 1 ad khác đang show, không xử lí lần request này", log)
            val result = AdUtils.failedSession(this, request, AdShowError.SHOW_IGNORED_BY_OTHER)
            onCompleted(result)
            return
        }

        if (adState.dialog != null) {
            logDebugTo("đang có 1 ad khác chuẩn bị show, không xử lí lần request này", log)
            val result = AdUtils.failedSession(this, request, AdShowError.SHOW_IGNORED_BY_OTHER)
            onCompleted(result)
            return
        }

        // A shared holder, so the slot can be swapped below and ShowAdCallback still receives the
        // same reference.
        val slotRef = Ref.ObjectRef<AdSlot?>()
        val slot = pollAdSlot()
        slotRef.element = slot

        // A missing or stale preloaded slot gives way to a fresh AdSlot for this request; the
        // stale one is not put back here.
        if (slot == null || !slot.isFresh) {
            logInfoTo("show(): slot load sẵn không hợp lệ, load ad mới. slot không hợp lệ: (${slotRef.element})", log)
            slotRef.element = AdSlot(this, request)
        }

        // Only DefaultDialog requests get a loading dialog; any other kind leaves adState.dialog
        // null, which does not block the next load().
        var dialog: Dialog? = when (request.dialog) {
            is DefaultDialog -> LoadingDialog(activity)
            else -> null
        }

        // Recorded before show(), so the dialog stays in adState even if show() throws.
        adState.dialog = dialog

        if (dialog != null) {
            try {
                dialog.show()
            } catch (e: Throwable) {
                // A failed dialog show is reported to Crashlytics, Timber and every
                // AnalyticsLogger observer, and loading carries on without the dialog.
                if (HakiAdManager.isReady) {
                    Toast.makeText(AppContext.application(), e.message, Toast.LENGTH_SHORT).show()
                }

                val message = "runFaulty $adState"

                val bundle = ParametersBuilder().bundle
                val logMessage = AnalyticsLogger.format(bundle, message)
                Firebase.crashlytics.log(logMessage)
                Timber.v(logMessage)
                Timber.e(e, message)
                Firebase.crashlytics.recordException(e)

                for (listener in AnalyticsLogger.observers) {
                    listener.onLogged(message, e, bundle)
                }
            }
        }
        // Restarted here, so the mark counts from this request once the dialog is up.
        adState.time = TimeSource.Monotonic.markNow()

        // The slot's session is awaited for at most request.timeout before ShowAdCallback takes
        // over.
        logInfoTo("show(): Chờ slot load xong", log)

        (slotRef.element as AdSlot).awaitSession(
            request.timeout,
            ShowAdCallback(slotRef, this, request, listener, onCompleted, activity),
        )
    }
}
