// Stand-in for the android remote debugger (zerobranch android-remote-debugger), a log server that
// a browser reads; it is not rebuilt: init and stop only record whether it runs and where it would be
// reached (this device's own address, port 8080), and log lines handed to it are accepted and dropped.
package zerobranch.androidremotedebugger;

import android.content.Context;

import com.facebook.appevents.n_2;

import zerobranch.androidremotedebugger.source.local.LogLevel;

public final class AndroidRemoteDebugger {
    private static String address;

    private AndroidRemoteDebugger() {
    }

    public static synchronized void init(Context context) {
        address = "http://" + n_2.F(context) + ":8080";
    }

    public static synchronized void stop() {
        address = null;
    }

    public static synchronized boolean isEnable() {
        return address != null;
    }

    public static final class Log {
        private Log() {
        }

        public static void log(LogLevel level, String tag, String message, Throwable throwable) {
        }
    }
}
