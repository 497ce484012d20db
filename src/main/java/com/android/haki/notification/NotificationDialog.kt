/*
 * Shows a one-time alert built from stored dialog data. If the data has a url, the alert offers a
 * button that opens it through an ACTION_VIEW intent. The companion entry point skips activities
 * that are finishing. The instance method clears the pending flag in private preferences before it
 * builds the dialog.
 */
package com.android.haki.notification

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.app.AlertDialog
import app.analytics2.TagProperty

class NotificationDialog(
    activity: Activity,
    private val data: NotificationStorage.DialogData
) {
    /**
     * The activity is kept only as a Context, so the dialog builder and startActivity both use an
     * activity context.
     */
    private val context: Context = activity
    private val log by TagProperty("NotificationDialog")

    /**
     * Shows the saved message (its link opens in a browser) and clears the pending flag, so the
     * dialog is shown once.
     */
    fun show() {
        // The flag is written with apply(), which saves asynchronously, and this happens before
        // the dialog is built.
        context.getSharedPreferences("haki_notification_prefs", Context.MODE_PRIVATE).edit()
            .putBoolean("has_pending_dialog", false).apply()
        log.i("Show dialog notification: ${data.title}")
        val builder = AlertDialog.Builder(context).setTitle(data.title).setMessage(data.description)
        // With an empty url only OK is offered and it just dismisses; otherwise Cancel dismisses
        // and OK launches the url.
        if (data.url.isEmpty()) {
            builder.setPositiveButton(android.R.string.ok, null)
        } else {
            builder.setNegativeButton(android.R.string.cancel, null)
            builder.setPositiveButton(android.R.string.ok) { _, _ ->
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.url)))
            }
        }
        builder.show()
    }

    companion object {
        @JvmStatic
        fun show(activity: Activity, data: NotificationStorage.DialogData) {
            // When the activity is already finishing, nothing is shown and nothing is logged.
            if (!activity.isFinishing) NotificationDialog(activity, data).show()
        }
    }
}
