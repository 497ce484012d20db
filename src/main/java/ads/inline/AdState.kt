/*
 * Tracks the loading dialog of one pending fullscreen request, together with a monotonic time mark
 * taken when the AdState is built, unless it is reassigned later.
 */
package ads.inline

import android.app.Dialog
import kotlin.time.TimeMark
import kotlin.time.TimeSource

/**
 * The loading dialog of a fullscreen request, and when it was shown. While dialog is set, the
 * provider refuses other requests, so dismiss() clears it.
 */
class AdState {
    var dialog: Dialog? = null
    var time: TimeMark = TimeSource.Monotonic.markNow()

    fun dismiss() {
        val shown = dialog
        // The field is cleared before the dialog is dismissed, and runCatching swallows any
        // exception from dismiss, so the state is always freed.
        dialog = null
        if (shown != null && shown.isShowing) {
            runCatching { shown.dismiss() }
        }
    }
}
