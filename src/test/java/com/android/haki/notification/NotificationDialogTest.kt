/*
 * Follows a push message of type dialog. HakiFirebaseMessagingService saves it and logs
 * notification_dialog_saved, the next resumed activity shows its title and description in an alert
 * dialog, and a later resume shows nothing. NotificationInitializer.create runs on the application
 * before the message arrives.
 */
package com.android.haki.notification

import android.os.Bundle
import android.os.Looper
import androidx.activity.ComponentActivity
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import com.google.firebase.messaging.RemoteMessage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class NotificationDialogTest {
    @After
    fun clear() = Firebase.analytics.events.clear()

    /**
     * Builds and resumes a plain ComponentActivity, then advances the main looper by 500 ms so
     * that work posted on resume has run.
     */
    private fun resumeAnActivity() {
        Robolectric.buildActivity(ComponentActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    @Test
    fun dialogMessageIsSavedThenShownOnTheNextResumedActivity() {
        NotificationInitializer().create(RuntimeEnvironment.getApplication())
        val service = Robolectric.buildService(HakiFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("type", "dialog")
            putString("title", "Winter themes")
            putString("description", "Snow and ice are in")
            putString("url", "https://example.org/winter")
        }))
        // events[0] is the first logged event; the clear in @After keeps an earlier test's events
        // from taking that slot.
        assertEquals("notification_dialog_saved", Firebase.analytics.events[0].first)

        resumeAnActivity()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Winter themes", shadowOf(dialog).title)
        assertEquals("Snow and ice are in", shadowOf(dialog).message)

        // reset() forgets the dialog already shown, so a null latest dialog after the second
        // resume proves the message was shown only once.
        ShadowAlertDialog.reset()
        resumeAnActivity()
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}
