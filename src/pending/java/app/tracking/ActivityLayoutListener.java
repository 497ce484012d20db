/*
 * Listens to the global layout passes of one activity's view tree and, on each pass, runs a scan
 * task on the main thread. The task runs inline when already on that thread and is otherwise
 * posted to a main-looper Handler. The activity is held through a WeakReference. Once CrashTracker
 * marks this instance as crashed, both entry points do nothing, and any Throwable they catch is
 * reported to CrashTracker instead of propagating.
 */
package app.tracking;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewTreeObserver;

import app.fensatix.CrashTracker;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ActivityLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public static final HashMap cache = new HashMap();
    public final WeakReference activityRef;
    public final Handler handler;
    public final AtomicBoolean attached;

    public ActivityLayoutListener(Activity activity) {
        this.activityRef = new WeakReference(activity);
        this.handler = new Handler(Looper.getMainLooper());
        this.attached = new AtomicBoolean(false);
    }

    public final void dispatchLayoutCheck() {
        if (!CrashTracker.isCrashed(this)) {
            try {
                TaskRunnable taskRunnable = new TaskRunnable(this, 0);
                // Layout callbacks come on the main thread, where the scan runs inline; the
                // Handler path serves calls from other threads.
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    taskRunnable.run();
                } else {
                    this.handler.post(taskRunnable);
                }
            } catch (Throwable th) {
                CrashTracker.reportCrash(this, th);
            }
        }
    }

    @Override
    public final void onGlobalLayout() {
        if (!CrashTracker.isCrashed(this)) {
            try {
                dispatchLayoutCheck();
            } catch (Throwable th) {
                CrashTracker.reportCrash(this, th);
            }
        }
    }
}
