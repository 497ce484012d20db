package app.layout

import android.view.View
import kotlinx.coroutines.delay

/**
 * Requests a layout of the view's root every 50 ms.
 */
class LayoutRefreshLoop(private val view: View) {

    /** Waits 50 ms, then loops forever calling requestLayout with a 50 ms cadence. */
    suspend fun run() {
        // This loop never ends on its own. Callers must bound it by cancellation or timeout.
        delay(50)
        while (true) {
            view.rootView?.requestLayout()
            delay(50)
        }
    }
}
