/*
 * Decides, for each uncaught throwable, whether the crash screen HakiCrashHandlerActivity opens or
 * the throwable is passed to defaultHandler. uncaughtException checks in order that application is
 * set, that the last crash stored in shared preferences is at least 3000 ms old, that the process
 * is not the crash screen's own and that the stack has no application-binding frame, and that the
 * app is in the foreground or an activity was created within the last 500 ms; failing any check
 * passes the throwable on. The static fields it reads are kept up to date by the activity
 * lifecycle callbacks of this class. When every check passes, it starts the crash screen with the
 * stack trace and posts a CrashRetryRunnable to run after 500 ms.
 */
package app.crash;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.android.haki.system.HakiCrashHandlerActivity;

import app.analytics.observers.AdLifecycleListener;
import app.analytics.observers.PluginHost;
import placement.AdPlacement;
import ads.inline.AdSession;
import tasks.CrashRetryRunnable;
import kotlin.text.StringsKt;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

public final class CrashHandler implements Thread.UncaughtExceptionHandler, AdLifecycleListener {
    /**
     * Needed for preferences and for starting the crash screen; while null, every crash goes to
     * defaultHandler.
     */
    public static Application application;
    /**
     * Receives every crash the crash screen does not take; when it is null, such a crash is simply
     * dropped by this handler.
     */
    public static Thread.UncaughtExceptionHandler defaultHandler;
    // True while no activity is started.
    public static boolean isInBackground = true;
    /**
     * Epoch milliseconds of the last time an activity other than the crash screen was created; 0
     * until then.
     */
    public static long lastActivityTime;
    /**
     * Raised on each activity start and lowered on each stop; isInBackground is recomputed from it
     * each time.
     */
    public static int startedActivityCount;
    public static final CrashHandler INSTANCE = new CrashHandler();

    /**
     * Most ad and session callbacks in this class either do nothing or forward to the interface's
     * default method; only the activity callbacks and uncaughtException hold logic.
     */
    @Override // app.analytics.observers.AdLifecycleListener
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
    }

    @Override // app.analytics.observers.AdLifecycleListener
    public final void onSessionStart(AdSession session) {
    }

    @Override // app.analytics.observers.AdLifecycleListener
    public final void onPlacementRewarded(AdPlacement adPlacement, AdSession adSession) {
        AdLifecycleListener.super.onPlacementRewarded(adPlacement, adSession);
    }

    @Override // app.analytics.observers.AdLifecycleListener
    public final void onSessionClosed(AdSession session) {
    }

    @Override // app.analytics.observers.AdLifecycleListener
    public final void onSessionCompleted(AdSession session) {
    }

    @Override // app.analytics.observers.AdLifecycleListener
    public final void onPlacementLoaded(AdPlacement adPlacement, AdSession adSession) {
        AdLifecycleListener.super.onPlacementLoaded(adPlacement, adSession);
    }

    @Override // app.analytics.observers.AdLifecycleListener
    public final void onPlacementFailed(AdPlacement adPlacement, AdSession adSession) {
        AdLifecycleListener.super.onPlacementFailed(adPlacement, adSession);
    }

    @Override // app.analytics.observers.AdLifecycleListener
    public final void onPlacementClicked(AdPlacement adPlacement, AdSession adSession) {
        AdLifecycleListener.super.onPlacementClicked(adPlacement, adSession);
    }

    @Override // app.analytics.observers.AdLifecycleListener
    public final void onAppInitialized(Application application2) {
    }

    @Override // app.analytics.observers.AdLifecycleListener
    public final void onSessionError(AdSession session) {
    }

    @Override // app.analytics.observers.AdLifecycleListener
    public final void onPlacementClosed(AdPlacement placement, AdSession session) {
    }

    @Override // app.analytics.observers.AdLifecycleListener
    public final void onSessionUpdated(AdSession session) {
    }

    @Override // app.analytics.observers.AdLifecycleListener
    public final void onPlacementShown(AdPlacement adPlacement, AdSession adSession) {
        AdLifecycleListener.super.onPlacementShown(adPlacement, adSession);
    }

    @Override // app.analytics.observers.AdLifecycleListener
    public final void onSessionEnd(AdSession session) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // The crash screen's own creation doesn't refresh lastActivityTime, so it never counts as
        // a recent activity in the background check.
        if (activity.getClass() == HakiCrashHandlerActivity.class) {
            return;
        }
        lastActivityTime = new Date().getTime();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPostCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPostDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPostPaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPostResumed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPostSaveInstanceState(Activity activity, Bundle bundle) {
        AdLifecycleListener.super.onActivityPostSaveInstanceState(activity, bundle);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPostStarted(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPostStopped(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPreCreated(Activity activity, Bundle bundle) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPreDestroyed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPrePaused(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPreResumed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPreSaveInstanceState(Activity activity, Bundle bundle) {
        AdLifecycleListener.super.onActivityPreSaveInstanceState(activity, bundle);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPreStarted(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPreStopped(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        AdLifecycleListener.super.onActivitySaveInstanceState(activity, bundle);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        // The flag is recomputed from the new count after every start and stop, so it depends on
        // starts and stops being reported in pairs.
        int i = startedActivityCount + 1;
        startedActivityCount = i;
        isInBackground = i == 0;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        int i = startedActivityCount - 1;
        startedActivityCount = i;
        isInBackground = i == 0;
    }

    @Override // app.analytics.observers.AdLifecycleListener
    public final void onEventRecorded(String event, Throwable th, Bundle bundle) {
        AdLifecycleListener.super.onEventRecorded(event, th, bundle);
    }

    @Override // app.analytics.observers.AdLifecycleListener
    public final void onHandlerBound(Application mainApplication, PluginHost handler) {
    }

    @Override // app.analytics.observers.AdLifecycleListener
    public final void onLogged(String event, Throwable th, Bundle bundle) {
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable throwable) {
        if (application == null) {
            Log.e("HakiUncaughtExceptionHandler", "Application is null, cannot proceed.");
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler = defaultHandler;
            if (uncaughtExceptionHandler != null) {
                uncaughtExceptionHandler.uncaughtException(thread, throwable);
                return;
            }
            return;
        }
        Context context = application;
        // The stored time survives the process being killed, which is what lets the next process
        // detect a crash loop.
        SharedPreferences sharedPreferences = context.getSharedPreferences("HAKI_CRASH_HANDLER", Context.MODE_PRIVATE);
        long lastCrashTime = sharedPreferences.getLong("LAST_CRASH_TIMESTAMP", -1L);
        long time = new Date().getTime();
        // A crash within 3000 ms of the last recorded one goes to the default handler, so the
        // crash screen cannot loop. The lastCrashTime <= time check ignores a stored time in the future. The
        // default of -1 always gives a gap far above 3000.
        if (lastCrashTime <= time && time - lastCrashTime < 3000) {
            Log.e("HakiUncaughtExceptionHandler", "App đã crash gần đây, không khởi chạy error activity để tránh vòng lặp. Kiểm tra xem app có crash ngay từ khởi tạo hay không?", throwable);
            Log.i("HakiUncaughtExceptionHandler", "Su dung: " + defaultHandler + " -> " + thread);
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler2 = defaultHandler;
            if (uncaughtExceptionHandler2 != null) {
                uncaughtExceptionHandler2.uncaughtException(thread, throwable);
                return;
            }
            return;
        }
        SharedPreferences.Editor editorEdit = sharedPreferences.edit();
        editorEdit.putLong("LAST_CRASH_TIMESTAMP", new Date().getTime());
        // commit writes synchronously, so the timestamp is on disk before the process can die
        // later in this method.
        editorEdit.commit();
        // Name of the current process, used to detect a crash inside the crash handler's own process.
        String processName = null;
        // cmdline holds the process name. On a read error processName stays null, and the check below
        // finds no conflict.
        try (BufferedReader bufferedReader = new BufferedReader(new FileReader("/proc/self/cmdline"))) {
            String line = bufferedReader.readLine();
            processName = StringsKt.trim((CharSequence) line).toString();
        } catch (IOException e) {
        }
        // A crash inside the crash screen's own process must not open the crash screen again.
        boolean conflict = processName != null && StringsKt.contains(processName, ":haki_activity_crash_handler_process", false);
        // A crash while the application is being bound must not open the crash screen either.
        Throwable th = throwable;
        // Every throwable in the cause chain is scanned; the loop stops at the first match or at
        // the end of the chain.
        while (!conflict && th != null) {
            for (StackTraceElement stackTraceElement : th.getStackTrace()) {
                if ("android.app.ActivityThread".equals(stackTraceElement.getClassName())
                        && "handleBindApplication".equals(stackTraceElement.getMethodName())) {
                    conflict = true;
                    break;
                }
            }
            th = th.getCause();
        }
        if (conflict) {
            Log.e("HakiUncaughtExceptionHandler", "Stack trace có dấu hiệu xung đột, không khởi chạy custom activity!", throwable);
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler3 = defaultHandler;
            if (uncaughtExceptionHandler3 != null) {
                uncaughtExceptionHandler3.uncaughtException(thread, throwable);
                return;
            }
            return;
        }
        // Crashes in the background with no recently created activity go to the default handler.
        long time2 = new Date().getTime();
        // Example: with lastActivityTime 10000 and now 10600, 10000 < 10100 holds, so a background
        // crash goes to the default handler; an activity created at 10200 would have let the crash
        // screen open.
        if (isInBackground && lastActivityTime < time2 - 500) {
            Thread.UncaughtExceptionHandler uncaughtExceptionHandler4 = defaultHandler;
            if (uncaughtExceptionHandler4 != null) {
                uncaughtExceptionHandler4.uncaughtException(thread, throwable);
            }
            return;
        }
        Intent intent = new Intent(context, HakiCrashHandlerActivity.class);
        StringWriter stringWriter = new StringWriter();
        throwable.printStackTrace(new PrintWriter(stringWriter));
        String stackTrace = stringWriter.toString();
        // Traces over 131071 characters are cut to 131047 and the 24-character marker is added,
        // giving exactly 131071 characters, which keeps the extra bounded.
        intent.putExtra("com.android.haki.EXTRA_STACK_TRACE", stackTrace.length() > 131071 ? stackTrace.substring(0, 131047) + " [stack trace too large]" : stackTrace);
        // NEW_TASK is required when starting an activity from the application context, and
        // CLEAR_TASK drops the crashed task's activities.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Application application2 = application;
        if (application2 != null) {
            application2.startActivity(intent);
        }
        // Posted to the main looper with the crashing thread, the throwable and the value 14, to
        // run 500 ms after the crash screen is requested.
        new Handler(Looper.getMainLooper()).postDelayed(new CrashRetryRunnable(thread, throwable, 14), 500L);
    }

    @Override // app.analytics.observers.AdLifecycleListener
    public final void onActivityLifecycle(Activity activity, Lifecycle.Event event) {
        AdLifecycleListener.super.onActivityLifecycle(activity, event);
    }
}
