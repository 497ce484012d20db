package com.android.haki.notification

import android.app.Activity
import android.content.Context
import app.analytics2.TagProperty

/**
 * Keeps the activity only as a Context, next to the dialog data, and logs under the fixed tag
 * NotificationDialog.
 */
class NotificationDialog(
    activity: Activity,
    private val data: NotificationStorage.DialogData
) {
    private val context: Context = activity
    private val log by TagProperty("NotificationDialog")
}
