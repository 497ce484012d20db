/*
 * Routes app telemetry along two paths: logEvent sends a named event and its bundle to Firebase
 * Analytics and to a verbose log line, while logError writes a formatted line to Crashlytics and
 * Timber and records any throwable. Both then call every listener in observers, in list order,
 * with the same arguments, and format builds the text they share.
 */
package analytics

import android.os.Bundle
import app.analytics.observers.AdLifecycleListener
import app.analytics2.TagProperty
import com.google.firebase.Firebase
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.analytics.analytics
import com.google.firebase.crashlytics.ktx.crashlytics
import timber.log.Timber

/**
 * The app's one analytics hub: events go to Firebase Analytics, failures to Crashlytics, and both
 * to every listener in observers (HakiInitializer adds PluginHost.observer).
 */
object AnalyticsLogger {
    private val log by TagProperty("AnalyticsLogger")

    @JvmField
    val observers = ArrayList<AdLifecycleListener>()

    /**
     * The message followed by the parameters, e.g. "runFaulty x {a=1}".
     */
    @JvmStatic
    fun format(bundle: Bundle, message: String): String =
        if (bundle.isEmpty) message
        else message + bundle.keySet().sorted().joinToString(", ", " {", "}") { "$it=${bundle.get(it)}" }

    @JvmStatic
    @JvmOverloads
    fun logEvent(name: String, throwable: Throwable? = null, bundle: Bundle = ParametersBuilder().bundle) {
        Firebase.analytics.logEvent(name, bundle)
        log.v(format(bundle, name))
        // Observers run after Firebase, synchronously on the caller's thread, so an observer that
        // throws stops the ones after it.
        for (observer in observers) {
            observer.onEventRecorded(name, throwable, bundle)
        }
    }

    /**
     * The form whose last argument is the mask of the arguments left to their defaults.
     */
    @JvmStatic
    fun logEvent(name: String, throwable: Throwable?, mask: Int) = logEvent(name, throwable)

    @JvmStatic
    fun logException(throwable: Throwable) = logError(throwable.toString(), throwable)

    /**
     * Reports a failure: the formatted line to Crashlytics and Timber, the throwable to
     * Crashlytics, then the same message and parameters to every observer.
     */
    @JvmStatic
    @JvmOverloads
    fun logError(message: String, throwable: Throwable?, bundle: Bundle = ParametersBuilder().bundle) {
        val line = format(bundle, message)
        com.google.firebase.ktx.Firebase.crashlytics.log(line)
        Timber.v(line)
        if (throwable != null) {
            Timber.e(throwable, message)
            com.google.firebase.ktx.Firebase.crashlytics.recordException(throwable)
        }
        for (observer in observers) {
            observer.onLogged(message, throwable, bundle)
        }
    }
}
