package app.ads.intercept

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.TextView

// Click handler shared by several views; kind selects the action.
class UiClickListener(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {
    /**
     * Target and payload are cast according to kind. Each kind must be built with the matching
     * types, or the click throws ClassCastException.
     */
    override fun onClick(view: View) {
        when (kind) {
            // Copies the placement id of the DebugInterceptor to the clipboard as plain text.
            0 -> (target as TextView).let { v -> (payload as DebugInterceptor).let {
                val text = it.placement.id
                val clipboard = v.context.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("label", text))
            } }
            // Kinds 1 to 6 are the screens' clicks (in src/pending until their screens build).
            else -> Unit
        }
    }
}
