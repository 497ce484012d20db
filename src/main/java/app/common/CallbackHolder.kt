/*
 * Debounces one Runnable onto the main looper.
 */
package app.common

import android.os.Handler
import android.os.Looper

/**
 * Holds one step (first) and runs it later on the main thread; a new schedule replaces the pending
 * one.
 */
class CallbackHolder(val kind: Int, val flags: Int) {
    var first: Runnable? = null
    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null

    fun schedule(delayMs: Long) {
        // Example: schedule(500) followed by schedule(200) 100 ms later cancels the first post, so
        // first runs once, 200 ms after the second call.
        pending?.let(handler::removeCallbacks)
        val step = first ?: return
        pending = step
        handler.postDelayed(step, delayMs)
    }
}
