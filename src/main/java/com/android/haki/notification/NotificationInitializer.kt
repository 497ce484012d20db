/*
 * Sets up notifications at app startup through androidx.startup, after HakiInitializer has run. It
 * requests the FCM token, turns on FCM auto-init and FIAM data collection, then registers activity
 * lifecycle callbacks. On each activity resume it reads the dialog data that
 * HakiFirebaseMessagingService stored in the "haki_notification_prefs" preferences. If
 * has_pending_dialog is set, it shows NotificationDialog 500 ms later; this class only reads that
 * flag and never resets it.
 */
package com.android.haki.notification

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import androidx.startup.Initializer
import com.android.haki.system.HakiInitializer
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.messaging.FirebaseMessaging
import app.analytics2.TagProperty

/**
 * Initializer cho Notification module
 * Khởi tạo Firebase Cloud Messaging, In-App Messaging và các components
 * sau khi HakiInitializer đã hoàn thành
 */
class NotificationInitializer : Initializer<Unit> {

    private val log by TagProperty("NotificationInitializer")

    companion object {
        private val log by TagProperty("NotificationInitializer")
    }

    override fun create(context: Context) {
        log.i("Khởi tạo Notification module")

        // Any exception from the setup steps is caught and logged so startup goes on, but a
        // failure in an early step skips the later ones, such as registering the callbacks.
        try {
            // Setup Firebase Cloud Messaging
            setupFirebaseMessaging()

            // Setup Firebase In-App Messaging
            setupInAppMessaging(context)

            // Lifecycle callbacks cho Application
            val application = context.applicationContext as? Application
            // The safe cast gives null when the application context is not an Application; then no
            // callbacks are registered and pending dialogs are never shown from here.
            application?.registerActivityLifecycleCallbacks(LifecycleCallbacks())

            log.i("Notification module đã được khởi tạo thành công")
        } catch (e: Exception) {
            log.e("Lỗi khởi tạo Notification module: ${e.message}", e)
        }
    }

    /**
     * Setup Firebase Cloud Messaging
     */
    private fun setupFirebaseMessaging() {
        log.i("Setup Firebase Cloud Messaging")

        // Lấy FCM token
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    // The token value is not used here; only a failed fetch is logged.
                    log.e("FCM token failed: ${task.exception}")
                }
            }

        FirebaseMessaging.getInstance().isAutoInitEnabled = true
    }

    /**
     * Setup Firebase In-App Messaging
     */
    private fun setupInAppMessaging(context: Context) {
        log.i("Setup Firebase In-App Messaging")

        val inAppMessaging = FirebaseInAppMessaging.getInstance()
        inAppMessaging.isAutomaticDataCollectionEnabled = true
        log.i("FIAM auto data collection enabled: ${inAppMessaging.isAutomaticDataCollectionEnabled}")

        // Báo debug mode trên debug builds
        if (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            // The flag test is a bitwise check of FLAG_DEBUGGABLE, and it only leads to this log
            // line.
            log.d("Debug mode detected - FIAM test messages can be triggered")
        }
    }

    /**
     * Kiểm tra dialog notification đang chờ và hiển thị sau 500ms
     */
    private fun checkAndShowDialogNotification(activity: Activity) {
        try {
            val prefs = activity.getSharedPreferences("haki_notification_prefs", Context.MODE_PRIVATE)
            // The file name and keys must match those written in
            // HakiFirebaseMessagingService.handleDialogNotification; missing strings become empty
            // strings.
            if (prefs.getBoolean("has_pending_dialog", false)) {
                log.i("Phát hiện có dialog notification đang chờ")
                val data = NotificationStorage.DialogData(
                    prefs.getString("dialog_title", "") ?: "",
                    prefs.getString("dialog_description", "") ?: "",
                    prefs.getString("dialog_url", "") ?: ""
                )
                // The dialog is posted on the decor view, so it runs 500 ms later on the UI thread
                // without checking the activity's state again.
                activity.window.decorView.postDelayed({
                    NotificationDialog.show(activity, data)
                }, 500L)
            }
        } catch (e: Exception) {
            log.e("Lỗi khi kiểm tra dialog notification: ${e.message}", e)
        }
    }

    /**
     * Dependencies của module này
     * Notification cần Core module đã init
     */
    override fun dependencies(): List<Class<out Initializer<*>>> =
        listOf(HakiInitializer::class.java)

    /**
     * Lifecycle callbacks để hiển thị dialog notification đang chờ
     */
    inner class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        }

        override fun onActivityStarted(activity: Activity) {
        }

        override fun onActivityResumed(activity: Activity) {
            // This runs on every resume of any activity, so the pending flag is checked each time
            // the user comes back to the app.
            checkAndShowDialogNotification(activity)
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }

        override fun onActivityDestroyed(activity: Activity) {
        }
    }
}
