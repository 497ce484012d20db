/*
 * Sends HakiFirebaseMessagingService a push message with a notification title and body, then
 * checks the notification it posts: its title, its text, the app's icon as small icon and the
 * service's CHANNEL_ID. The @After hook empties the Firebase analytics event list between tests.
 */
package com.android.haki.notification

import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HakiFirebaseMessagingServiceTest {
    private val app = RuntimeEnvironment.getApplication()

    @After
    fun clear() = Firebase.analytics.events.clear()

    @Test
    fun pushMessagePostsNotification() {
        val service = Robolectric.buildService(HakiFirebaseMessagingService::class.java).create().get()
        // gcm.notification.title and gcm.notification.body are the bundle keys from which a
        // RemoteMessage reads its notification part.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("from", "/topics/news")
            putString("gcm.notification.title", "New themes")
            putString("gcm.notification.body", "Five fresh fluids")
        }))

        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        val deadline = System.currentTimeMillis() + 5000
        // The notification can arrive after onMessageReceived returns, so the test checks every 20
        // ms for up to 5000 ms; single() then fails if none arrived or if more than one was
        // posted.
        while (manager.allNotifications.isEmpty() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val notification = manager.allNotifications.single()
        assertEquals("New themes", shadowOf(notification).contentTitle)
        assertEquals("Five fresh fluids", shadowOf(notification).contentText)
        assertEquals(app.applicationInfo.icon, notification.smallIcon.resId)
        assertEquals(HakiFirebaseMessagingService.CHANNEL_ID, notification.channelId)
    }
}
