// Stand-in for the android remote debugger (zerobranch android-remote-debugger), a log server that
// a browser reads; it is not rebuilt: init and stop only record whether it runs, and log lines handed
// to it are accepted and dropped.
package zerobranch.androidremotedebugger;

import android.content.Context;

import zerobranch.androidremotedebugger.source.local.LogLevel;

public final class AndroidRemoteDebugger {
    private static boolean running;

    private AndroidRemoteDebugger() {
    }

    public static synchronized void init(Context context) {
        running = true;
    }

    public static synchronized void stop() {
        running = false;
    }

    public static synchronized boolean isEnable() {
        return running;
    }

    public static final class Log {
        private Log() {
        }

        public static void log(LogLevel level, String tag, String message, Throwable throwable) {
        }
    }
}
