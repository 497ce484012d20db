package app.update;

import android.app.Activity;

import com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt;
import com.google.firebase.ktx.Firebase;

import se.z_2;

/**
 * Type 0 checks for an update and starts the immediate flow; other types resume a flow that is
 * already running.
 */
public final class InAppUpdateCallback implements ff.b_2 {
    public final int type;
    public final ea.e_2 updateManager;
    public final AppUpdateObserver owner;
    public final Activity activity;

    public InAppUpdateCallback(AppUpdateObserver owner, ea.e_2 updateManager, Activity activity, int type) {
        this.type = type;
        this.owner = owner;
        this.updateManager = updateManager;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        ea.a_2 info = (ea.a_2) obj;
        switch (this.type) {
            case 0:
                AppUpdateObserver observer = this.owner;
                Activity activity = this.activity;
                // The flow starts only when info.a is 2 and the check against ea.k_2.a() is
                // non-null.
                if (info.a == 2 && info.a(ea.k_2.a()) != null) {
                    observer.getLogger().d("Update available, starting immediate update flow...");
                    try {
                        ea.e_2.b(info, activity);
                        // Both flags are set only after starting did not throw. On failure neither
                        // is set, and the exception is logged and recorded instead of propagating.
                        observer.updateTriggered = true;
                        // Static, so it is shared by every observer.
                        AppUpdateObserver.updateInProgress = true;
                        observer.getLogger().d("Immediate update flow started");
                    } catch (Exception e) {
                        observer.getLogger().e(e);
                        FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE).recordException(e);
                    }
                } else {
                    observer.getLogger().d("No update available");
                }
                return z_2.a;
            default:
                AppUpdateObserver observer2 = this.owner;
                Activity activity2 = this.activity;
                if (info.a == 3) {
                    observer2.getLogger().d("Update in progress, resuming...");
                    try {
                        ea.e_2.b(info, activity2);
                    } catch (Exception e2) {
                        observer2.getLogger().e(e2);
                        FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE).recordException(e2);
                    }
                } else {
                    observer2.getLogger().d("No update in progress");
                    // This path only ever clears the static flag; it never sets it.
                    AppUpdateObserver.updateInProgress = false;
                }
                return z_2.a;
        }
    }
}
