/*
 * run returns at once: it launches ProgressCounter with the dialog and view as a coroutine, which
 * does the counting after run has ended.
 */
package runnables

import android.widget.TextView
import app.coroutines.viewScope
import app.loading.LoadingDialog
import app.loading.ProgressCounter
import kotlinx.coroutines.launch

/**
 * Posted once the loading dialog shows (kind 14): counts the dialog's percentage up in the view's
 * scope, so the count stops when the dialog goes.
 */
class ProgressPostRunnable(val kind: Int, val view: TextView, val dialog: LoadingDialog) : Runnable {
    override fun run() {
        viewScope(view).launch { ProgressCounter(dialog, view).invoke(this) }
    }
}
