/*
 * Builds an RGB colour dialog: three bars start at the given colour's channels, each change
 * repaints the preview, and OK reports the picked colour.
 */
package app.ui.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.SeekBar
import callbacks.PageCallback

/**
 * The colour picker of the settings pages' colour buttons: red, green and blue bars over a preview
 * of the colour; OK hands the opaque colour to [callback].
 */
class SeekBarDialog(context: Context, color: Int, private val callback: PageCallback) {
    private val preview = View(context)
    /**
     * Progress is set before the listener, so building the bars triggers no repaint; init paints
     * the first preview.
     */
    private val bars = listOf(Color.red(color), Color.green(color), Color.blue(color)).map { value ->
        SeekBar(context).apply {
            // 255 matches the range of a colour channel.
            max = 255
            progress = value
            setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(bar: SeekBar, progress: Int, fromUser: Boolean) = showColor()
                override fun onStartTrackingTouch(bar: SeekBar) {}
                override fun onStopTrackingTouch(bar: SeekBar) {}
            })
        }
    }

    /**
     * Alpha is dropped because Color.rgb gives an opaque colour. For example, 0x80FF8000 starts
     * the bars at 255, 128 and 0, and OK picks 0xFFFF8000.
     */
    val picked: Int get() = Color.rgb(bars[0].progress, bars[1].progress, bars[2].progress)

    val dialog: AlertDialog = AlertDialog.Builder(context)
        .setView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            // 120 is a height in pixels, not dp.
            addView(preview, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 120))
            bars.forEach { addView(it) }
        })
        .setPositiveButton(android.R.string.ok) { _, _ -> callback.onColorPicked(picked) }
        .setNegativeButton(android.R.string.cancel, null)
        .create()

    init {
        showColor()
    }

    private fun showColor() = preview.setBackgroundColor(picked)
}
