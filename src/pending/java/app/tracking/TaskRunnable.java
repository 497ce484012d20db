/*
 * Bundles many unrelated deferred actions into one Runnable. The int type, fixed at construction,
 * selects a switch case, and that case casts target to the class it expects. Case 0 performs
 * ActivityLayoutListener's scan: it walks the activity's view tree and logs each view whose text
 * is 1 to 300 characters long. The remaining cases each make one or two calls on their target, and
 * any type that is not listed, including 7, falls to the default case.
 */
package app.tracking;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.view.View;

import app.fensatix.CrashTracker;
import app.media.EventLogger;
import ba.VersionTouchTarget;
import ba.VisibilityToggle;
import b4.CheckBoxBinding;
import g6.ActivityViews;
import c6.ViewFilter;

import com.facebook.appevents.m_2;
import com.facebook.internal.o_2;
import com.facebook.internal.r_2;
import com.facebook.internal.s_2;
import com.facebook.internal.t_2;
import com.facebook.internal.w_2;
import com.facebook.login.i_2;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.inappmessaging.internal.ForegroundNotifier;
import com.google.firebase.installations.FirebaseInstallations;

import io.appmetrica.analytics.impl.h2_2;
import io.appmetrica.analytics.impl.m1_2;
import io.appmetrica.analytics.impl.p0_2;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import kc.e4_2;
import kc.i5_2;
import kc.k5_2;
import kc.l5_2;
import kc.s0_2;

import v8.j_2;

import w8.l_2;

/** Runs one of several deferred actions on {@code target}, chosen by {@code type}. */
public final class TaskRunnable implements Runnable {
    /**
     * Must match the class of target, because each case casts target without checking and a
     * mismatched pair throws ClassCastException when run.
     */
    public final int type;
    public final Object target;

    public TaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        int type = this.type;
        Object target = this.target;
        switch (type) {
            case 0: {
                ActivityLayoutListener activityLayoutListener = (ActivityLayoutListener) target;
                // The check and the crash report below use ActivityLayoutListener.class, not the
                // listener instance.
                if (!CrashTracker.isCrashed(ActivityLayoutListener.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(activityLayoutListener, "this$0");
                        Reference activityRef = activityLayoutListener.activityRef;
                        // This inner try swallows any Exception from the scan; only Throwables
                        // that are not Exceptions reach the outer catch and the crash report.
                        try {
                            // The weak reference is read twice, and either read can be null once
                            // the activity is gone; the null check below then skips the scan.
                            View rootView = ActivityViews.getRootView((Activity) activityRef.get());
                            Activity activity = (Activity) activityRef.get();
                            if (rootView != null && activity != null) {
                                // Excluded views are skipped before their text is read.
                                for (View view : (ArrayList<View>) ViewHierarchy.collectViews(rootView)) {
                                    if (ViewFilter.isExcluded(view)) {
                                        continue;
                                    }
                                    String text = ViewHierarchy.getText(view);
                                    // Empty text and text over 300 characters are not logged. For
                                    // example, a 301-character label is skipped and a 1-character
                                    // label is logged.
                                    if (text.length() > 0 && text.length() <= 300) {
                                        HashSet hashSet = ViewClickListener.loggedViews;
                                        String localClassName = activity.getLocalClassName();
                                        Intrinsics.checkNotNullExpressionValue(localClassName, "activity.localClassName");
                                        // The activity's local class name is passed with the view
                                        // and root, so the logger can tell which screen the view
                                        // came from.
                                        EventLogger.logView(view, rootView, localClassName);
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        return;
                    } catch (Throwable th) {
                        CrashTracker.reportCrash(ActivityLayoutListener.class, th);
                    }
                }
                return;
            }
            case 1:
                // Cases 1 through 5 pass the target to calls on its own class and hold no logic of
                // their own here.
                o_2.g((o_2) target);
                return;
            case 2: {
                r_2 refreshTask = (r_2) target;
                AtomicBoolean atomicBoolean = t_2.a;
                refreshTask.getClass();
                s_2 instance = s_2.a;
                boolean result = s_2.b(refreshTask.b);
                refreshTask.a.a(result);
                return;
            }
            case 3: {
                m_2 appEvent = (m_2) target;
                w_2 instance = w_2.a;
                appEvent.getClass();
                return;
            }
            case 4: {
                i_2 loginTarget = (i_2) target;
                int level = i_2.l;
                Intrinsics.checkNotNullParameter(loginTarget, "this$0");
                loginTarget.i();
                return;
            }
            case 5: {
                j_2 taskSource = (j_2) target;
                taskSource.getClass();
                e0.c_2 task = new e0.c_2(taskSource, 20);
                ((l_2) taskSource.d).i(task);
                return;
            }
            case 6:
                ((CarouselLayoutManager) target).o0();
                return;
            case 8: {
                CheckBoxBinding checkBoxBinding = (CheckBoxBinding) target;
                // posted is cleared first, so this action can be posted again. If dragHelper
                // exists and its f() returns true, settling continues toward targetState;
                // otherwise the behavior calls s with targetState, but only when its h field is 2.
                checkBoxBinding.posted = false;
                u0.e_2 dragHelper = ((SideSheetBehavior) checkBoxBinding.behavior).i_3;
                if (dragHelper != null && dragHelper.f()) {
                    checkBoxBinding.continueSettling(checkBoxBinding.targetState);
                } else {
                    SideSheetBehavior behavior = (SideSheetBehavior) checkBoxBinding.behavior;
                    if (behavior.h == 2) {
                        behavior.s(checkBoxBinding.targetState);
                    }
                }
                return;
            }
            case 9:
                ((VisibilityToggle) target).setToggled(true);
                return;
            case 10: {
                VersionTouchTarget versionTouchTarget = (VersionTouchTarget) target;
                // popupShowing is updated only after setPopupState runs, so during that call the
                // field still holds the earlier state.
                boolean isPopupShowing = versionTouchTarget.autoCompleteView.isPopupShowing();
                versionTouchTarget.setPopupState(isPopupShowing);
                versionTouchTarget.popupShowing = isPopupShowing;
                return;
            }
            case 11:
                ((TextInputLayout) target).d.requestLayout();
                return;
            case 12:
                ForegroundNotifier.b((ForegroundNotifier) target);
                return;
            case 13:
                FirebaseInstallations.b((FirebaseInstallations) target);
                return;
            case 14:
                ((io.appmetrica.analytics.impl.e_2) target).a();
                return;
            case 15:
                h2_2.a((h2_2) target);
                return;
            case 16:
                m1_2.a((Object[]) target);
                return;
            case 17:
                ((m1_2) target).e();
                return;
            case 18:
                ((p0_2) target).q();
                return;
            case 19: {
                kc.s_2 session = (kc.s_2) target;
                h3.c_2 client = session.e;
                // g is called only when the client is non-null and o() returns true; d is cleared
                // in either case.
                if (client != null && client.o()) {
                    session.e.g();
                }
                session.d = null;
                return;
            }
            case 20:
                ((e4_2) target).e();
                return;
            default: {
                // Handles 7 and every value outside 0 to 20. The target must be a k5_2, and a new
                // s0_2 built with its b field and 14 is handed to a on that field's e.
                l5_2 owner = ((k5_2) target).b;
                i5_2 executor = owner.e;
                s0_2 task = new s0_2(owner, 14);
                ((kc.s_2) executor).a(task);
                return;
            }
        }
    }
}
