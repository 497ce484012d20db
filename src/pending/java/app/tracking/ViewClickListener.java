/*
 * Wraps a view's existing click listener, so each click runs the original listener first and then
 * records the click. The view and its root are held through WeakReferences. sendClickEvent reads
 * the view's text and resolves it against the view. Unless EventLogger says to skip it, it builds
 * a JSON object holding a description of the view within its root and the screen name, and passes
 * it to j0_2.L inside an EventTask. CrashTracker guards each step, so failures are reported rather
 * than thrown to the caller.
 */
package app.tracking;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.fensatix.CrashTracker;
import app.media.EventLogger;
import app.tasks.EventTask;

import c6.ClickDelegates;

import com.facebook.internal.j0_2;

import java.lang.ref.WeakReference;
import java.util.HashSet;

import org.json.JSONObject;

import th.StringUtils;

public final class ViewClickListener implements View.OnClickListener {
    public final WeakReference rootRef;
    public final View.OnClickListener delegate;
    public final WeakReference viewRef;
    public final String screenName;
    public static final HashSet loggedViews = new HashSet();

    public ViewClickListener(View view, View rootView, String activityName) {
        // The existing listener is captured at construction, so it still runs on each click; a
        // listener set on the view later is not seen here.
        this.delegate = ClickDelegates.getExistingListener(view);
        this.rootRef = new WeakReference(rootView);
        this.viewRef = new WeakReference(view);
        String lowerCase = activityName.toLowerCase();
        Intrinsics.checkNotNullExpressionValue(lowerCase, "(this as java.lang.String).toLowerCase()");
        // toLowerCase uses the default locale, which BaseActivity sets from the saved language.
        // For example, MainActivity becomes mainactivity, and replacing activity with an empty
        // string leaves main.
        this.screenName = StringUtils.replace(lowerCase, "activity", "");
    }

    public final void sendClickEvent() {
        if (!CrashTracker.isCrashed(this)) {
            try {
                View view = (View) this.rootRef.get();
                View view2 = (View) this.viewRef.get();
                // If either the root or the view has been collected, no event is sent.
                if (!(view == null || view2 == null)) {
                    // Exceptions while reading or resolving the view are swallowed; other
                    // Throwables reach the outer catch and are reported.
                    try {
                        String text = ViewHierarchy.getText(view2);
                        String resolved = ViewResolver.resolve(view2, text);
                        // A null resolved value means no event, and shouldSkip can also drop an
                        // event based on the resolved value and the text.
                        if (resolved != null) {
                            if (!EventLogger.shouldSkip(resolved, text)) {
                                JSONObject jSONObject = new JSONObject();
                                jSONObject.put("view", ViewHierarchy.describe(view, view2));
                                jSONObject.put("screenname", this.screenName);
                                if (!CrashTracker.isCrashed(this)) {
                                    try {
                                        // The JSON, the raw text, this listener, the resolved
                                        // value and the constant 10 go into the EventTask.
                                        j0_2.L(new EventTask(jSONObject, text, this, resolved, 10));
                                        return;
                                    } catch (Throwable th) {
                                        CrashTracker.reportCrash(this, th);
                                        return;
                                    }
                                }
                                return;
                            }
                            return;
                        }
                        return;
                    } catch (Exception ignored) {
                        return;
                    }
                } else {
                    return;
                }
            } catch (Throwable th) {
                CrashTracker.reportCrash(this, th);
                return;
            }
        } else {
            return;
        }
    }

    @Override
    public final void onClick(View view) {
        // Each nested isCrashed check returns early once this instance is marked crashed, and then
        // neither the original listener nor the logging runs.
        if (CrashTracker.isCrashed(this)) {
            return;
        }
        try {
            if (!CrashTracker.isCrashed(this)) {
                try {
                    if (!CrashTracker.isCrashed(this)) {
                        Intrinsics.checkNotNullParameter(view, "view");
                        View.OnClickListener onClickListener = this.delegate;
                        if (onClickListener != null) {
                            // The original listener runs first; if it throws, sendClickEvent is
                            // skipped and the Throwable is reported.
                            onClickListener.onClick(view);
                        }
                        sendClickEvent();
                        return;
                    }
                    return;
                } catch (Throwable th) {
                    CrashTracker.reportCrash(this, th);
                    return;
                }
            } else {
                return;
            }
        } catch (Throwable th) {
            CrashTracker.reportCrash(this, th);
            return;
        }
    }
}
