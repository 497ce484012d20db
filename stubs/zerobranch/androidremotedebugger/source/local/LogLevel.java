// Stand-in for the log levels of the android remote debugger (zerobranch android-remote-debugger);
// a holds the android.util.Log priority that each level stands for.
package zerobranch.androidremotedebugger.source.local;

public enum LogLevel {
    VERBOSE(2), DEBUG(3), INFO(4), WARN(5), ERROR(6), ASSERT(7);

    public final int a;

    LogLevel(int priority) {
        this.a = priority;
    }
}
