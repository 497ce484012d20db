package com.android.haki.notification

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.analytics2.TagProperty

/**
 * Helper class để quản lý notification permissions
 */
object NotificationHelper {

    private val log by TagProperty("NotificationHelper")

    /**
     * Request notification permission cho Android 13+ (API 33)
     * @param activity Activity để request permission
     * @param onRationaleAction Callback để hiển thị rationale dialog (nếu cần)
     */
    fun requestNotificationPermission(activity: Activity, onRationaleAction: (() -> Unit)? = null) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            when {
                ContextCompat.checkSelfPermission(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED -> {
                    // Permission đã được cấp
                    log.i("Đã có notification permission")
                }

                ActivityCompat.shouldShowRequestPermissionRationale(
                    activity,
                    Manifest.permission.POST_NOTIFICATIONS
                ) -> {
                    // Hiển thị rationale dialog
                    log.i("Cần hiển thị rationale cho notification permission")
                    onRationaleAction?.invoke() ?: run {
                        // Default implementation: request permission trực tiếp
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                            NOTIFICATION_PERMISSION_REQUEST_CODE
                        )
                    }
                }

                else -> {
                    // Request permission ngay lập tức
                    log.i("Request notification permission")
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.POST_NOTIFICATIONS),
                        NOTIFICATION_PERMISSION_REQUEST_CODE
                    )
                }
            }
        }
    }

    const val NOTIFICATION_PERMISSION_REQUEST_CODE = 1001
}
