package consent

import android.content.Context
import debug.DebugFlags
import zerobranch.androidremotedebugger.AndroidRemoteDebugger

/** Starts and stops the remote debugger from the debug menu's switch. */
object ConsentHelper {
    fun show(context: Context) {
        AndroidRemoteDebugger.init(context.applicationContext)
        DebugFlags.enabled = true
    }

    fun hide() {
        AndroidRemoteDebugger.stop()
        DebugFlags.enabled = false
    }
}
