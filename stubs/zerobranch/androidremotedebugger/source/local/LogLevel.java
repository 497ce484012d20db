// Stand-in for the log levels of the android remote debugger (zerobranch android-remote-debugger);
// priority holds the android.util.Log priority that each level stands for.
package zerobranch.androidremotedebugger.source.local;

public enum LogLevel {
    VERBOSE(2), DEBUG(3), INFO(4), WARN(5), ERROR(6), ASSERT(7);

    public final int priority;

    LogLevel(int priority) {
        this.priority = priority;
    }
}
