/*
 * Persists the last update-notification time, which defaults to zero.
 */
package app.update

internal object AppUpdateTimestamps {
    internal var LAST_NOTIFIED_TIME: Long by AudienceDeliverConfig.longPref(key = "last_app_update_notification_time", defaultValue = 0L)
}
