/*
 * A one-argument callback chosen by kind: 0 copies a string to the clipboard and toasts it; any
 * other kind shows or hides ConsentHelper.
 */
package clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import consent.ConsentHelper

internal class ClipboardAction(private val context: Context, private val kind: Int
) : Function1<Any?, Unit> {
  override fun invoke(value: Any?) {
    // value must match the branch: a non-String for 0, or a non-Boolean otherwise, makes the cast
    // throw.
    when (kind) {
      0 -> {
        val text = value as String
        val clipboardManager =
          context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("Copied text", text)
        clipboardManager.setPrimaryClip(clipData)
        Toast.makeText(context, "Copied to clipboard: $text", Toast.LENGTH_SHORT).show()
      }
      else -> {
        val enabled = value as Boolean
        if (enabled) ConsentHelper.show(context)
        else ConsentHelper.hide()
      }
    }

  }
}
