/*
 * Looks through the system's list of processes in an error state for a not-responding entry with
 * this app's uid. When it finds one, it captures the main thread's current stack as a JSON array
 * of frame strings and saves it as an ANR report through CrashReporter. lastStack holds the most
 * recently saved stack, so the same stack is not saved twice in a row. Failures go to
 * CrashTracker, and once CrashTracker has marked this class, the method returns immediately.
 */
package app.anr;

import android.app.ActivityManager;
import android.os.Looper;

import app.analytics.CrashReporter;
import app.fensatix.CrashTracker;

import com.applovin.impl.sdk.y_2;

import instrument.ListFactory;

import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONArray;

public abstract class AnrDetector {
    /**
     * Read once when the class loads, and compared with each error entry's uid so that other apps'
     * errors are ignored.
     */
    public static final int uid = android.os.Process.myUid();
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    /**
     * Only the last saved stack is kept, so two stacks that alternate are each saved again every
     * time they come back.
     */
    public static String lastStack = "";
    public static final y_2 stackCache = new y_2(16);

    public static final void reportAnrs(ActivityManager manager) {
        if (CrashTracker.isCrashed(AnrDetector.class)) {
            return;
        }

        try {
            // The system returns null when no process is in an error state, hence the null check.
            Iterable<ActivityManager.ProcessErrorStateInfo> processes = manager.getProcessesInErrorState();

            if (processes != null) {
                for (ActivityManager.ProcessErrorStateInfo process : processes) {
                    if (process.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING && process.uid == uid) {

                        // The stack always comes from this app's main thread, while the report's
                        // message comes from the matching error entry.
                        Thread thread = Looper.getMainLooper().getThread();
                        StackTraceElement[] stackTrace = thread.getStackTrace();

                        JSONArray stackArray = new JSONArray();
                        int length = stackTrace.length;
                        int i = 0;
                        while (i < length) {
                            StackTraceElement element = stackTrace[i];
                            i++;
                            stackArray.put(element.toString());
                        }
                        String stackJson = stackArray.toString();

                        // report each distinct main-thread stack only once
                        if (!Objects.equals(stackJson, lastStack) && ListFactory.isReportableThread(thread)) {
                            // Set before saving, so if the save throws, the same stack is still
                            // skipped next time.
                            lastStack = stackJson;
                            CrashReporter.createAnrReport(process.shortMsg, stackJson).save();
                        }
                    }
                }
            }
            return;
        } catch (Throwable e) {
            CrashTracker.reportCrash(AnrDetector.class, e);
            return;
        }
    }
}
