/*
 * Checks ConfirmDialog, the no-internet dialog shown over MainActivity. It cannot be cancelled or
 * closed with back. Its retry and quit texts each dismiss it and run their own callback, which
 * calls records in click order.
 */
package app.dialog

import android.content.Intent
import com.jaltarex.livewallpapers.databinding.DialogCheckInternetBinding
import com.jaltarex.livewallpapers.ui.MainActivity
import launcher.AndroidHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConfirmDialogTest {
    @Before
    fun startProcess() = AndroidHost.startProcess()

    @Test
    fun noInternetDialogRunsRetryOrQuitAndCannotBeCancelled() {
        val main = AndroidHost.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get()
        val calls = ArrayList<String>()
        val dialog = ConfirmDialog(main, { calls += "retry" }, { calls += "quit" })
        dialog.show()
        assertFalse(shadowOf(dialog).isCancelable)
        // Back does nothing while the dialog is up.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)

        (dialog.binding as DialogCheckInternetBinding).tvRetry.performClick()
        assertFalse(dialog.isShowing)
        // Shown again so that the quit text can be clicked as well.
        dialog.show()
        (dialog.binding as DialogCheckInternetBinding).tvQuitApp.performClick()
        assertFalse(dialog.isShowing)
        assertEquals(listOf("retry", "quit"), calls)
    }
}
