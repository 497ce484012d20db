/*
 * Posts a persistent, low-importance notification that opens DebugActivity. install first creates
 * the channel, then builds a PendingIntent to the activity, then posts the notification under a
 * fixed id.
 */
package debugtools

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/** The debug menu of a debuggable build: a notification on its own channel that opens [DebugActivity]. */
object DebugTools {
    const val CHANNEL_ID = "haki_debug"
    private const val NOTIFICATION_ID = 0x4EB9

    fun install(context: Context) {
        val manager = context.getSystemService(NotificationManager::class.java)
        // Creating a channel that already exists does not add a second one, so repeated install
        // calls keep one channel. IMPORTANCE_LOW shows the notification without sound.
        manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Haki Debug", NotificationManager.IMPORTANCE_LOW))
        // Android 12 and later require a PendingIntent to declare its mutability, and
        // FLAG_IMMUTABLE stops the receiver from changing it. A fixed request code of 0 with the
        // same intent matches the existing PendingIntent on later calls.
        val open = PendingIntent.getActivity(
            context, 0, Intent(context, DebugActivity::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        // Ongoing, so the user cannot swipe it away. The app's own icon serves as the small icon.
        val notification = Notification.Builder(context, CHANNEL_ID)
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle("Haki Debug")
            .setContentText("Tap to open the debug menu")
            .setContentIntent(open)
            .setOngoing(true)
            .build()
        // Posting again under the same id replaces the earlier notification, so at most one debug
        // notification shows.
        manager.notify(NOTIFICATION_ID, notification)
    }
}
