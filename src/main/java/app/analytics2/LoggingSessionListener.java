/*
 * Serves as an AdLifecycleListener whose own work is setting up logging. When a handler is bound,
 * all existing Timber trees are removed and a single CrashlyticsTree is planted, so later Timber
 * output goes through it. The other callbacks either reject a null argument, pass their arguments
 * to the interface defaults, or ignore them.
 */
package app.analytics2;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import ads.inline.AdSession;

import placement.AdPlacement;

import app.analytics.observers.AdLifecycleListener;
import app.analytics.observers.PluginHost;


import timber.log.Timber;

/**
 * Lifecycle listener that forwards placement, save-state, message and activity events to
 * the AdLifecycleListener defaults; the other callbacks only call Intrinsics.checkNotNullParameter on their argument or do nothing.
 */
public final class LoggingSessionListener implements AdLifecycleListener {
    @Override
    public final void onLifecycleEvent(LifecycleOwner owner, Lifecycle.Event event) { }

    @Override
    public final void onSessionStart(AdSession session) {
        // Only rejects a null session; onSessionClosed, onSessionCompleted, onSessionEnd and
        // onSessionUpdated do the same, while onSessionError checks nothing.
        Intrinsics.checkNotNullParameter(session, "session");
    }
    @Override
    public final void onPlacementClicked(AdPlacement placement, AdSession session) {
        // Naming the interface with super is the only way to still run the default, because this
        // override replaces it.
        AdLifecycleListener.super.onPlacementClicked(placement, session);
    }

    @Override
    public final void onSessionClosed(AdSession session) {
        Intrinsics.checkNotNullParameter(session, "session");
    }

    @Override
    public final void onSessionCompleted(AdSession session) {
        Intrinsics.checkNotNullParameter(session, "session");
    }

    @Override
    public final void onPlacementRewarded(AdPlacement placement, AdSession session) {
        AdLifecycleListener.super.onPlacementRewarded(placement, session);
    }

    @Override
    public final void onPlacementShown(AdPlacement placement, AdSession session) {
        AdLifecycleListener.super.onPlacementShown(placement, session);
    }

    @Override
    public final void onPlacementClosed(AdPlacement placement, AdSession session) {
        AdLifecycleListener.super.onPlacementClosed(placement, session);
    }
    @Override
    public final void onAppInitialized(Application application) {
        // Only rejects a null application; the logging setup happens in onHandlerBound, not here.
        Intrinsics.checkNotNullParameter(application, "application");
    }

    @Override
    public final void onSessionEnd(AdSession session) {
        Intrinsics.checkNotNullParameter(session, "session");
    }

    @Override
    public final void onPlacementLoaded(AdPlacement placement, AdSession session) {
        // Unlike the other placement callbacks, this one is not passed to the interface default;
        // it only rejects a null placement and does not check the session.
        Intrinsics.checkNotNullParameter(placement, "placement");
    }

    @Override
    public final void onSessionError(AdSession session) { }

    @Override
    public final void onPlacementFailed(AdPlacement placement, AdSession session) {
        // Passes a failed placement to the interface default with both arguments unchanged.
        AdLifecycleListener.super.onPlacementFailed(placement, session);
    }

    @Override
    public final void onSessionUpdated(AdSession session) {
        Intrinsics.checkNotNullParameter(session, "session");
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        // Each activity callback that does not pass to a default only rejects a null activity, and
        // the bundle, where there is one, may be null.
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPostCreated(Activity activity, Bundle bundle) {
        // The pre and post activity hooks follow the same check-only rule as the plain ones.
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPostDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
    @Override
    public final void onActivityPostPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
    @Override
    public final void onActivityPostResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    /**
     * The pre, regular and post save-state callbacks each go to their own AdLifecycleListener default.
     */
    @Override
    public final void onActivityPostSaveInstanceState(Activity activity, Bundle bundle) {
        AdLifecycleListener.super.onActivityPostSaveInstanceState(activity, bundle);
    }

    @Override
    public final void onActivityPostStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPostStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
    @Override
    public final void onActivityPreCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPreDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
    @Override
    public final void onActivityPrePaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPreResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityPreSaveInstanceState(Activity activity, Bundle bundle) {
        AdLifecycleListener.super.onActivityPreSaveInstanceState(activity, bundle);
    }
    @Override
    public final void onActivityPreStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
    @Override
    public final void onActivityPreStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        AdLifecycleListener.super.onActivitySaveInstanceState(activity, bundle);
    }
    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
    /**
     * Order matters here: uprootAll runs first so that trees planted earlier stop receiving logs
     * and each message is written once, by the new CrashlyticsTree. Calling this again replaces
     * the tree instead of adding a second one.
     */
    public final void plantDebugTree() {
        Timber.Forest.uprootAll();
        Timber.Forest.plant(new CrashlyticsTree());
    }
    @Override
    public final void onEventRecorded(String key, Throwable error, Bundle bundle) {
        // Passed to the interface default, while onLogged, which takes the same arguments, is
        // ignored.
        AdLifecycleListener.super.onEventRecorded(key, error, bundle);
    }

    @Override
    public final void onActivityLifecycle(Activity activity, Lifecycle.Event lifecycleEvent) {
        AdLifecycleListener.super.onActivityLifecycle(activity, lifecycleEvent);
    }

    @Override
    public final void onHandlerBound(Application application, PluginHost handler) {
        // Only the handler is null-checked, and the application is not used.
        Intrinsics.checkNotNullParameter(handler, "handler");
        // Each bind resets logging to a fresh CrashlyticsTree.
        plantDebugTree();
    }

    @Override
    public final void onLogged(String key, Throwable error, Bundle bundle) { }
}
