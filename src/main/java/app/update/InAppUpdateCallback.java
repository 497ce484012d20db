/*
 * Receives the AppUpdateInfo result of a Play in-app update query and, depending on type, either
 * starts or resumes the immediate update flow on the given activity. Type 0 starts a fresh flow
 * when an update is available, then sets both the owner's updateTriggered flag and the shared
 * static updateInProgress flag. Any other type resumes a flow the app already started, and clears
 * updateInProgress when none is running. Failures to launch the flow are logged and sent to
 * Crashlytics instead of propagating, and the Unit return satisfies Function1.
 */
package app.update;

import android.app.Activity;

import com.google.firebase.crashlytics.ktx.FirebaseCrashlyticsKt;
import com.google.firebase.ktx.Firebase;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InAppUpdateCallback implements Function1 {
    public final int type;
    public final AppUpdateManager updateManager;
    public final HakiAppUpdateEmergencyObserver owner;
    public final Activity activity;

    public InAppUpdateCallback(HakiAppUpdateEmergencyObserver owner, AppUpdateManager updateManager, Activity activity, int type) {
        this.type = type;
        this.owner = owner;
        this.updateManager = updateManager;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is cast without a check, so this callback must only be given AppUpdateInfo
        // values.
        AppUpdateInfo info = (AppUpdateInfo) obj;
        switch (this.type) {
            case 0:
                HakiAppUpdateEmergencyObserver observer = this.owner;
                Activity activity = this.activity;
                // The flow starts only when an update is available and the immediate type is
                // allowed.
                if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {
                    observer.getLog().d("Update available, starting immediate update flow...");
                    try {
                        // Request code 0 is passed for the result. The flags below are set only
                        // after this call returns, so a thrown exception leaves them unchanged.
                        updateManager.startUpdateFlowForResult(info, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), 0);
                        observer.updateTriggered = true;
                        HakiAppUpdateEmergencyObserver.updateInProgress = true;
                        observer.getLog().d("Immediate update flow started");
                    } catch (Exception e) {
                        observer.getLog().e(e);
                        FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE).recordException(e);
                    }
                } else {
                    observer.getLog().d("No update available");
                }
                return Unit.INSTANCE;
            default:
                HakiAppUpdateEmergencyObserver observer2 = this.owner;
                Activity activity2 = this.activity;
                // This branch only relaunches a flow that the app itself started and that is still
                // pending; plain availability is not checked here.
                if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    observer2.getLog().d("Update in progress, resuming...");
                    try {
                        updateManager.startUpdateFlowForResult(info, activity2, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE), 0);
                    } catch (Exception e2) {
                        observer2.getLog().e(e2);
                        FirebaseCrashlyticsKt.getCrashlytics(Firebase.INSTANCE).recordException(e2);
                    }
                } else {
                    observer2.getLog().d("No update in progress");
                    // The static flag is reset only in this branch; type 0 never clears it.
                    HakiAppUpdateEmergencyObserver.updateInProgress = false;
                }
                return Unit.INSTANCE;
        }
    }
}
