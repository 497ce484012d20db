/*
 * A single Function1 whose behaviour kind selects, used to wire a CompositeVisitor into a show
 * flow. Kind 0 receives the CompositeVisitor and installs the hooks. Kind 1 runs on load start and
 * posts the callback to the activity's UI thread. Kind 2 runs on load success, releases
 * FullscreenAdBase.showLock, marks the session shown and then posts the callback. All three
 * capture the same activity, callback and session.
 */
package ads.inline;

import kotlin.jvm.internal.Intrinsics;
import elnobex.DebugMenuAction;

import android.app.Activity;


public final class SessionCallback implements kotlin.jvm.functions.Function1 {

    /**
     * General constructor; kind selects the branch that invoke takes.
     */
    public SessionCallback(Activity activity, kotlin.jvm.functions.Function1 callback, AdSession session, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.callback = callback;
        this.session = session;
    }

    /**
     * Fixes kind at 2, which invoke handles in its default branch.
     */
    public SessionCallback(AdSession session, Activity activity, kotlin.jvm.functions.Function1 callback) {
        this.kind = 2;
        this.session = session;
        this.activity = activity;
        this.callback = callback;
    }

    public final Activity activity;
    public final kotlin.jvm.functions.Function1 callback;

    public final int kind;
    public final AdSession session;

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Activity activity = this.activity;
        kotlin.jvm.functions.Function1 callback = this.callback;
        AdSession adSession = this.session;
        switch (this.kind) {
            case 0:
                CompositeVisitor compositeVisitor = (CompositeVisitor) obj;
                Intrinsics.checkNotNullParameter(compositeVisitor, "$this$addVisitor");
                // Load start is wired to kind 1 and load success to kind 2, both sharing this
                // activity, callback and session.
                // The ad is on screen: inline ads hide until it closes.
                compositeVisitor.onCompleteCallback = new DebugMenuAction(5);
                compositeVisitor.onCreateCallback = new SessionCallback(activity, callback, adSession, 1);
                compositeVisitor.onStartCallback = new SessionCallback(adSession, activity, callback);
                return unit;
            case 1:
                AdSession created = (AdSession) obj;
                Intrinsics.checkNotNullParameter(created, "it");
                // The callback receives the captured session, not the argument, and runs later on
                // the UI thread through SessionRunnable.
                activity.runOnUiThread(new SessionRunnable(callback, adSession, 1));
                return unit;
            // Every kind other than 0 or 1 takes this branch, including the 2 set by the
            // three-argument constructor.
            default:
                AdSession started = (AdSession) obj;
                Intrinsics.checkNotNullParameter(started, "it");
                // The lock is released and shown is set before the callback is posted, so the
                // callback already sees shown as true.
                FullscreenAdBase.showLock.unlock();
                adSession.shown = true;
                activity.runOnUiThread(new SessionRunnable(callback, adSession, 0));
                return unit;
        }
    }
}
