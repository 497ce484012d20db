package com.android.haki.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import analytics.AnalyticsLogger
import channel.NotificationChannelHelper
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.analytics2.TagProperty
import java.net.URL

/**
 * Service xử lý Firebase Cloud Messaging và Firebase In-App Messaging
 */
open class HakiFirebaseMessagingService : FirebaseMessagingService() {

    private val log by TagProperty("NovaFirebaseMessaging")

    // CoroutineScope để hiển thị notification trên Dispatchers.IO
    private val scope = CoroutineScope(Dispatchers.IO)

    companion object {
        // Notification keys cho data payload
        const val KEY_FIAM_EVENT = "fiam_event"
        const val KEY_TYPE = "type"

        // Notification channel constants
        const val CHANNEL_ID = "haki_notification_channel"
        const val CHANNEL_NAME = "Nova Notifications"
        const val CHANNEL_DESCRIPTION = "Notifications from Nova platform"

        // Dialog data keys
        const val KEY_TITLE = "title"
        const val KEY_DESCRIPTION = "description"
        const val KEY_URL = "url"
        const val KEY_IMAGE_URL = "image_url"
        const val TYPE_DIALOG = "dialog"
        const val TYPE_PUSH = "push"
    }

    override fun onCreate() {
        super.onCreate()
        createNotificationChannel()
    }

    /**
     * Tạo notification channel cho Android 8.0+
     */
    private fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannelHelper.prepareChannel()
            val channel = NotificationChannelHelper.createChannel()
            NotificationChannelHelper.configureChannel(channel)

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Được gọi khi nhận được notification từ FCM
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        log.i("Nhận được FCM message từ: ${remoteMessage.from}")
        log.d("Data payload: ${remoteMessage.data}")

        when (remoteMessage.data[KEY_TYPE]) {
            TYPE_DIALOG -> {
                // Xử lý dialog notification - lưu title, description và url vào SharedPreferences
                handleDialogNotification(remoteMessage)
            }
            else -> {
                // Xử lý push notification
                handlePushNotification(remoteMessage)
            }
        }

        // Trigger FIAM event nếu có (chỉ xử lý Data payload)
        remoteMessage.data[KEY_FIAM_EVENT]?.let { event ->
            triggerFiamEvent(event)
        }

        trackNotificationReceived(remoteMessage)
    }

    /**
     * Xử lý dialog notification type
     * Lưu title, description và url vào shared preferences
     */
    private fun handleDialogNotification(remoteMessage: RemoteMessage) {
        val title = remoteMessage.data[KEY_TITLE] ?: ""
        val description = remoteMessage.data[KEY_DESCRIPTION] ?: ""
        val url = remoteMessage.data[KEY_URL] ?: ""

        log.i("Lưu dialog notification: title=$title")
        NotificationStorageHolder.log.d("Lưu dialog notification: title=$title")

        // Lưu dữ liệu vào SharedPreferences (để lấy sau khi app mở)
        val prefs = getSharedPreferences("haki_notification_prefs", MODE_PRIVATE)
        prefs.edit().apply {
            putString("dialog_title", title)
            putString("dialog_description", description)
            putString("dialog_url", url)
            putBoolean("has_pending_dialog", true)
            apply()
        }

        // Track notification reception
        val params = ParametersBuilder()
        params.param("title", title)
        params.param("has_url", (url.isNotEmpty()).toString())
        AnalyticsLogger.logEvent("notification_dialog_saved", null, params.bundle)
    }

    /**
     * Xử lý push notification type
     */
    open fun handlePushNotification(remoteMessage: RemoteMessage) {
        // Lấy title, body và image URL từ data hoặc notification payload
        val title = remoteMessage.data["title"] ?: remoteMessage.notification?.title ?: ""
        val body = remoteMessage.data["description"] ?: remoteMessage.notification?.body ?: ""
        val imageUrl =
            remoteMessage.data["image_url"] ?: remoteMessage.notification?.imageUrl?.toString()

        // Cho phép override để can thiệp before showing notification
        if (onBeforeShowNotification(title, body, imageUrl, remoteMessage.data)) {
            // Hiển thị notification với hình ảnh - sử dụng scope được cung cấp
            scope.launch {
                showNotification(title, body, imageUrl)
            }
        }
    }

    /**
     * Hook method để override - cho phép can thiệp trước khi hiển thị notification
     * @param title Tiêu đề notification
     * @param body Nội dung notification  
     * @param imageUrl URL hình ảnh (nullable)
     * @param data Data payload đầy đủ
     * @return true để hiển thị notification, false để bỏ qua
     */
    open fun onBeforeShowNotification(
        title: String,
        body: String,
        imageUrl: String?,
        data: Map<String, String>
    ): Boolean {
        // Default implementation - luôn hiển thị
        return true
    }

    /**
     * Được gọi khi token được refresh
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        log.i("$token")

        sendTokenToServer(token)

        // Track token refresh - Hook cho subclass
        onTokenRefresh(token)
    }

    /**
     * Hiển thị notification với hình ảnh
     */
    private suspend fun showNotification(title: String, body: String, imageUrl: String?) {
        val notificationBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(getNotificationIcon())
            .setContentTitle(title)
            .setContentText(body)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setAutoCancel(true)
            .setContentIntent(createPendingIntent())

        // Load và hiển thị hình ảnh nếu có URL
        if (imageUrl != null) {
            try {
                val bitmap = withContext(Dispatchers.IO) {
                    loadBitmapFromUrl(imageUrl)
                }

                if (bitmap != null) {
                    // Set large icon
                    notificationBuilder.setLargeIcon(bitmap)

                    // Set big picture style
                    notificationBuilder.setStyle(
                        NotificationCompat.BigPictureStyle()
                            .bigPicture(bitmap)
                            .bigLargeIcon(null as Bitmap?)
                    )
                }
            } catch (e: Exception) {
                log.e("Lỗi khi load hình ảnh notification: ${e.message}")
            }
        }

        // Kiểm tra quyền và hiển thị notification
        if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
            val notificationId = System.currentTimeMillis().toInt()
            NotificationManagerCompat.from(this)
                .notify(notificationId, notificationBuilder.build())
        }
    }

    /**
     * Load bitmap từ URL
     */
    private fun loadBitmapFromUrl(urlString: String): Bitmap? {
        return try {
            val url = URL(urlString)
            val connection = url.openConnection()
            connection.getInputStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: Exception) {
            log.e(e, "Không thể load bitmap từ URL: $urlString")
            null
        }
    }

    private fun sendTokenToServer(token: String) {
    }

    /**
     * Hook được gọi khi token được refresh
     * Subclass có thể override để track custom analytics
     */
    open fun onTokenRefresh(token: String) {
        // Default implementation - không track gì cả
    }

    /**
     * Trigger Firebase In-App Messaging event
     */
    private fun triggerFiamEvent(event: String) {
        log.i("Trigger FIAM event: $event")
        AnalyticsLogger.logEvent(event, null, ParametersBuilder().bundle)
    }

    /**
     * Track notification received
     */
    private fun trackNotificationReceived(remoteMessage: RemoteMessage) {
        val params = ParametersBuilder()
        params.param("type", remoteMessage.data[KEY_TYPE] ?: "push")
        params.param("has_image", (remoteMessage.data[KEY_IMAGE_URL] != null).toString())
        params.param("from", remoteMessage.from ?: "")
        AnalyticsLogger.logEvent("notification_received", null, params.bundle)
    }

    /**
     * Tạo PendingIntent cho notification
     * Subclass có thể override để customize behavior
     */
    open fun createPendingIntent(): PendingIntent {
        val intent = packageManager.getLaunchIntentForPackage(packageName)
            ?: Intent().apply { setPackage(packageName) }

        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

        return PendingIntent.getActivity(this, 0, intent, flags)
    }

    /**
     * Lấy notification icon
     * Subclass có thể override để sử dụng icon khác
     */
    open fun getNotificationIcon(): Int {
        return try {
            val appInfo =
                packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
            val metaData = appInfo.metaData

            metaData?.getInt("com.google.firebase.messaging.default_notification_icon", 0)
                ?.takeIf { it != 0 }
                ?.let { customIcon ->
                    log.d("Sử dụng custom notification icon từ metadata: $customIcon")
                    customIcon
                } ?: run {
                log.d("Sử dụng app launcher icon: ${appInfo.icon}")
                appInfo.icon
            }
        } catch (e: Exception) {
            log.e("Lỗi khi lấy notification icon, sử dụng system default")
            android.R.drawable.ic_dialog_info
        }
    }
}
