package app.common

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.widget.TextView
import app.ads.intercept.DebugInterceptor
import ads.inline.AdView2

/**
 * Debug mode: puts a note (message) on an ad view that shows no ad; clicking it copies the
 * placement id.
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
        note.setOnClickListener {
            val clipboard = it.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(ClipData.newPlainText("label", interceptor.placement.id))
        }
        view.addView(note)
    }
}
