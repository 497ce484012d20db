/*
 * When run, adds a clickable white-on-grey TextView with the given message to the ad view.
 */
package app.common

import android.graphics.Color
import android.widget.TextView
import app.ads.intercept.DebugInterceptor
import app.ads.intercept.UiClickListener
import ads.inline.AdView2

/**
 * Debug mode: puts a note (message) on an ad view that shows no ad; clicking it copies the
 * placement id (UiClickListener kind 0).
 */
class ShowNotificationAction(
    val view: AdView2,
    val message: String,
    val interceptor: DebugInterceptor,
    val kind: Int,
) : Runnable {
    override fun run() {
        val note = TextView(view.context)
        note.text = message
        note.setTextColor(Color.WHITE)
        note.setBackgroundColor(Color.DKGRAY)
        note.setOnClickListener(UiClickListener(0, note, interceptor))
        // Each run adds another note; because it creates views, it has to run on the main thread.
        view.addView(note)
    }
}
