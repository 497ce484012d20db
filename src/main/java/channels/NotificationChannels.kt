/*
 * Factories of notification channels that only build them. A caller registers each one through
 * NotificationManager.createNotificationChannel.
 */
package channels

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * The "news" channel of HakiNotificationService (API 26+).
 */
@RequiresApi(Build.VERSION_CODES.O)
object NotificationChannelFactory {
    /**
     * Once a channel with this id is registered, Android keeps its importance as the user has set
     * it, so changing the level here does not alter existing installs.
     */
    fun create() = NotificationChannel("news", "News", NotificationManager.IMPORTANCE_DEFAULT)
}

/**
 * The channel of the update notification that HakiAppUpdateWorker posts (API 26+).
 */
@RequiresApi(Build.VERSION_CODES.O)
object UpdateChannelFactory {
    fun create() = NotificationChannel("haki_update_channel", "App updates", NotificationManager.IMPORTANCE_DEFAULT)

    /**
     * Call this before registering, because the description is what the system settings show for
     * the channel.
     */
    fun configure(channel: NotificationChannel) {
        channel.description = "New versions of the app"
    }
}
