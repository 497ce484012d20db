// Stand-in for the android remote debugger (zerobranch android-remote-debugger), a log server that
// a browser reads; it is not rebuilt: log lines handed to it are accepted and dropped.
package zerobranch.androidremotedebugger;

import zerobranch.androidremotedebugger.source.local.LogLevel;

public final class AndroidRemoteDebugger {
    private AndroidRemoteDebugger() {
    }

    public static final class Log {
        private Log() {
        }

        public static void log(LogLevel level, String tag, String message, Throwable throwable) {
        }
    }
}
