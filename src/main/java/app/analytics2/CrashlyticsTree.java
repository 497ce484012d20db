/*
 * Sends each Timber log call to three outputs: a Crashlytics log line, the remote debugger when a
 * LogLevel has the same priority, and the normal DebugTree output. The prefix com.android.haki. is
 * first removed from the message, and each output marks the tag in its own way.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt;
import com.google.firebase.ktx.Firebase;


import timber.log.Timber;

import zerobranch.androidremotedebugger.AndroidRemoteDebugger;
import zerobranch.androidremotedebugger.source.local.LogLevel;

public final class CrashlyticsTree extends Timber.DebugTree {
    @Override
    public final void log(int priority, String tag, String message, Throwable t) {
        Intrinsics.checkNotNullParameter(message, "message");
        String simpleMessage = message.replace("com.android.haki.", "");
        // A space is always added after the message, so tag "Net", message "ok" and a null t give
        // "[Net]: ok " with a trailing space.
        String logLine = "[" + tag + "]: " + simpleMessage + ' ' + (t != null ? "\t|\t -- throwable -->: " + t : "");
        FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE).log(logLine);
        String debuggerTag = "_" + tag;
        String debuggerMessage = "[" + tag + "] " + simpleMessage;
        // Find the remote debugger level matching the priority
        LogLevel[] levels = LogLevel.values();
        int count = levels.length;
        int index = 0;
        LogLevel level = null;
        // Linear search; the first level whose priority equals the given priority wins.
        while (true) {
            if (index >= count) {
                break;
            }
            LogLevel candidate = levels[index];
            if (candidate.priority == priority) {
                level = candidate;

                break;
            }
            index++;
        }
        // A priority with no matching LogLevel skips only the remote debugger.
        if (level != null) {
            AndroidRemoteDebugger.Log.log(level, debuggerTag, debuggerMessage, t);
        }
        super.log(priority, "__" + tag,
                "[" + tag + "] " + simpleMessage, t);
    }
}
