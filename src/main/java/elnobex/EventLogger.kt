package elnobex

import analytics.AnalyticsLogger

/**
 * The screens' event call: logs a named event through the one AnalyticsLogger.
 */
object EventLogger {
    @JvmStatic
    fun logEvent(name: String) = AnalyticsLogger.logEvent(name)
}
