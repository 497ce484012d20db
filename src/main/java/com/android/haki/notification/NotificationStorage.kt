package com.android.haki.notification

/**
 * Chứa kiểu dữ liệu của dialog notification
 */
object NotificationStorage {
    // Dialog notification data
    data class DialogData(
        val title: String,
        val description: String,
        val url: String
    )

}
