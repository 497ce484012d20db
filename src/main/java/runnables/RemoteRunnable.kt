/*
 * Sets touchActive first, which ActionDispatcher case 6 checks before opening the update screen,
 * then turns on the shared debug flag and confirms with a short toast.
 */
package runnables

import android.content.Context
import android.widget.Toast
import app.crash.HakiEnvironment
import com.android.haki.update.HakiAppUpdateVersionView

/**
 * Runs when the version view is held for 10 s: the press then opens no update screen
 * (touchActive), and the Haki debug mode is switched on.
 */
class RemoteRunnable(private val kind: Int, private val view: HakiAppUpdateVersionView, private val context: Context) : Runnable {
    override fun run() {
        view.touchActive = true
        HakiEnvironment.debugMode.set(true)
        Toast.makeText(context, "Haki Debug is enabled!", Toast.LENGTH_SHORT).show()
    }
}
