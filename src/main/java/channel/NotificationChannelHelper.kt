/*
 * Builds the messaging service's channel in two steps. createChannel takes the id and name from
 * the service at default importance, and configureChannel adds the description. Neither registers
 * the channel, so the caller passes the configured channel to
 * NotificationManager.createNotificationChannel afterwards.
 */
package channel

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi
import com.android.haki.notification.HakiFirebaseMessagingService

/**
 * The notification channel of the messaging service (API 26+).
 */
@RequiresApi(Build.VERSION_CODES.O)
object NotificationChannelHelper {
    fun prepareChannel() {
    }

    fun createChannel() = NotificationChannel(
        HakiFirebaseMessagingService.CHANNEL_ID,
        HakiFirebaseMessagingService.CHANNEL_NAME,
        NotificationManager.IMPORTANCE_DEFAULT
    )

    fun configureChannel(channel: NotificationChannel) {
        channel.description = HakiFirebaseMessagingService.CHANNEL_DESCRIPTION
    }
}
