/*
 * Hands the stored thread and throwable to CrashHandler.defaultHandler; when that handler is null,
 * the call is skipped and run does nothing.
 */
package tasks

import app.crash.CrashHandler

/**
 * Posted by CrashHandler 500 ms after it starts the crash screen: the crash then goes on to the
 * default handler, which ends the crashed process.
 */
class CrashRetryRunnable(private val thread: Thread, private val throwable: Throwable, private val kind: Int) : Runnable {
    override fun run() {
        CrashHandler.defaultHandler?.uncaughtException(thread, throwable)
    }
}
