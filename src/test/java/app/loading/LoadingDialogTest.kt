/*
 * Checks LoadingDialog's percentage. Shown over MainActivity, it starts at 0%, climbs on real time
 * to between 1% and 99%, and stops changing once the dialog is dismissed.
 */
package app.loading

import android.content.Intent
import android.widget.TextView
import com.jaltarex.livewallpapers.ui.MainActivity
import com.magicfluids.jaltarex.livewallpaper.R
import launcher.AndroidHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LoadingDialogTest {
    @Before
    fun startProcess() = AndroidHost.startProcess()

    @Test
    fun countsItsProgressWhileShownAndStopsWhenDismissed() {
        val main = AndroidHost.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get()
        // As the fullscreen ads show it while they load (FullscreenAdTest follows that path).
        val dialog = LoadingDialog(main)
        dialog.show()
        val progress = dialog.findViewById<TextView>(R.id.tvProgress)
        assertEquals("0%", progress.text.toString())
        // The count follows the wall clock: to a random share in 3 s, then on to 99% in 20 s.
        AndroidHost.runUntil(Duration.ofSeconds(60)) { Thread.sleep(50); progress.text.toString() != "0%" }
        // Once it has moved off 0%, the count stays inside 1 to 99 while loading.
        assertTrue(progress.text.toString(), progress.text.toString().removeSuffix("%").toInt() in 1..99)

        dialog.dismiss()
        assertFalse(dialog.isShowing)
        val shown = progress.text.toString()
        // Half a second of real time, with the host settled every 100 ms, would move a count that
        // was still running; the text must stay the same.
        repeat(5) { Thread.sleep(100); AndroidHost.settle() }
        assertEquals(shown, progress.text.toString())
    }
}
