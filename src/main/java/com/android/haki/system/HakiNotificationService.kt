/*
 * Turns each received Firebase Cloud Messaging message into a local notification. It creates a
 * channel on Android 8 and later and converts the app icon into a bitmap for the large icon. The
 * notification is posted on channel "news", with fallback title and text when the message has
 * none. Every message uses id 0, so a new one replaces any earlier one still shown. Failures are
 * printed and dropped.
 */
package com.android.haki.system

import android.app.NotificationManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import androidx.core.app.NotificationCompat
import channels.NotificationChannelFactory
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

open class HakiNotificationService : FirebaseMessagingService() {
    /**
     * For notification messages, FCM calls this only while the app is in the foreground; in the
     * background the system tray shows them without this code.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        val messageTitle = remoteMessage.notification?.title
        val messageBody = remoteMessage.notification?.body

        try {
            val notificationManager =
                getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // Channels exist only from API 26; creating a channel whose id already exists only
            // updates it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channel = NotificationChannelFactory.create()
                notificationManager.createNotificationChannel(channel)
            }

            val drawable = applicationContext.packageManager.getApplicationIcon(applicationContext.applicationInfo)
            // A BitmapDrawable supplies its bitmap directly; other drawables are drawn into a new
            // ARGB_8888 bitmap of their intrinsic size. A size of zero or less makes createBitmap
            // throw, and the catch below handles it.
            val bitmap = if (drawable is BitmapDrawable) {
                drawable.bitmap
            } else {
                Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                ).also { bitmap ->
                    val canvas = Canvas(bitmap)
                    drawable.setBounds(0, 0, canvas.width, canvas.height)
                    drawable.draw(canvas)
                }
            }

            val notificationBuilder = NotificationCompat.Builder(this, "news")
            // The small icon uses the app icon's resource id from applicationInfo.
            notificationBuilder.setSmallIcon(applicationInfo.icon)

            notificationBuilder.setLargeIcon(bitmap)
            notificationBuilder.setContentTitle(messageTitle ?: "New Notification")
            notificationBuilder.setContentText(messageBody ?: "You have a new message.")
            notificationBuilder.setAutoCancel(true)
            notificationBuilder.priority = NotificationCompat.PRIORITY_HIGH

            notificationManager.notify(0, notificationBuilder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }



    override fun handleIntent(intent: Intent?) {
        // Only forwards the intent to the base class, which dispatches it to onMessageReceived and
        // other callbacks.
        super.handleIntent(intent)
    }
}
