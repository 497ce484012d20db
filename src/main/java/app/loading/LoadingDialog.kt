/*
 * Shows a non-cancelable, fullscreen dialog with a transparent window background and a loading
 * layout taken from HakiConfig, and registers a ProgressShowListener built from itself once it is
 * created. animatePercent counts a TextView's "NN%" label toward a target, and ProgressCounter
 * calls it twice in a row.
 */
package app.loading

import android.app.Activity
import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.WindowManager
import android.widget.TextView
import kotlinx.coroutines.delay
import com.magicfluids.jaltarex.livewallpaper.R
import app.crash.HakiConfig

class LoadingDialog(activity: Activity) :
    AlertDialog(activity, R.style.Haki_Dialog_LoadingAd) {
    // Counts the "NN%" text from its current value up to percent within duration milliseconds.
    suspend fun animatePercent(view: TextView, percent: Int, duration: Long) {
        var start = 0
        try {
            // The label's current number is the starting point. Text that is not a number once "%"
            // is removed leaves start at 0.
            start = view.text.toString().replace("%", "").toInt()
        } catch (ignored: Exception) {
        }
        // This is percent per millisecond, and it is negative when counting down. For example,
        // from "40%" to 99 over 3000 ms it is 59/3000, so at 1500 ms the label shows 69%.
        val per = (percent - start).toFloat() / duration
        val current = System.currentTimeMillis()
        while (System.currentTimeMillis() - current < duration) {
            view.text = "" + (start + (System.currentTimeMillis() - current) * per).toInt() + "%"
            delay(8L)
        }
        // The loop can end a little short of the target, so the exact value is written last.
        view.text = "$percent%"
    }

    override fun dismiss() {
        super.dismiss()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        setContentView(layoutInflater.inflate(HakiConfig.loadingLayout, null))
        // Back presses and outside touches do not close the dialog, so only a dismiss call closes
        // it.
        setCancelable(false)
        window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setOnShowListener(ProgressShowListener(this))
    }

    override fun show() {
        super.show()
    }

}
