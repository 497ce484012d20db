package app.analytics2;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.p_2;
import androidx.lifecycle.y_2;

import ads.inline.AdSession;

import placement.AdPlacement;

import elnobex.MainApplication;

import app.analytics.observers.AdLifecycleListener;
import app.analytics.observers.PluginHost;

import settings.support.f_2;

import bindings.ViewBindings;

import timber.log.Timber;

/**
 * Lifecycle listener that forwards placement, save-state, message and activity events to
 * ViewBindings; the other callbacks only call f_2.j on their argument or do nothing.
 */
public final class LoggingSessionListener implements AdLifecycleListener {
    @Override
    public final void a(y_2 owner, p_2 event) { }

    @Override
    public final void onSessionStarted(AdSession session) {
        f_2.j(session, "session");
    }
    @Override
    public final void onPlacementBound(AdPlacement format, AdSession session) {
        // Binding and unbinding are forwarded as a pair, so the two calls must keep matching
        // arguments.
        ViewBindings.bindPlacement(format, session);
    }

    @Override
    public final void onSessionPaused(AdSession session) {
        f_2.j(session, "session");
    }

    @Override
    public final void onSessionResumed(AdSession session) {
        f_2.j(session, "session");
    }

    @Override
    public final void onPlacementUnbound(AdPlacement format, AdSession session) {
        ViewBindings.unbindPlacement(format, session);
    }

    @Override
    public final void onPlacementShown(AdPlacement format, AdSession session) {
        ViewBindings.onPlacementShown(format, session);
    }

    @Override
    public final void onPlacementClosed(AdPlacement format, AdSession session) {
        ViewBindings.onPlacementClosed(format, session);
    }
    @Override
    public final void onApplicationCreated(Application application) {
        f_2.j(application, "application");
    }

    @Override
    public final void onSessionFinished(AdSession session) {
        f_2.j(session, "session");
    }

    @Override
    public final void onPlacementLoaded(AdPlacement placement, AdSession session) {
        // The session is not checked or used when a placement loads.
        f_2.j(placement, "placement");
    }

    @Override
    public final void onSessionReset(AdSession session) { }

    @Override
    public final void onPlacementRequested(AdPlacement format, AdSession session) {
        ViewBindings.onPlacementRequested(format, session);
    }

    @Override
    public final void onSessionUpdated(AdSession session) {
        f_2.j(session, "session");
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        f_2.j(activity, "activity");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        f_2.j(activity, "activity");
    }
    @Override
    public final void onActivityPaused(Activity activity) {
        f_2.j(activity, "activity");
    }

    @Override
    public final void onActivityPostCreated(Activity activity, Bundle bundle) {
        f_2.j(activity, "activity");
    }

    @Override
    public final void onActivityPostDestroyed(Activity activity) {
        f_2.j(activity, "activity");
    }
    @Override
    public final void onActivityPostPaused(Activity activity) {
        f_2.j(activity, "activity");
    }
    @Override
    public final void onActivityPostResumed(Activity activity) {
        f_2.j(activity, "activity");
    }

    /**
     * The pre, regular and post save-state callbacks each go to their own ViewBindings method.
     */
    @Override
    public final void onActivityPostSaveInstanceState(Activity activity, Bundle bundle) {
        ViewBindings.postSaveActivityState(activity, bundle);
    }

    @Override
    public final void onActivityPostStarted(Activity activity) {
        f_2.j(activity, "activity");
    }

    @Override
    public final void onActivityPostStopped(Activity activity) {
        f_2.j(activity, "activity");
    }
    @Override
    public final void onActivityPreCreated(Activity activity, Bundle bundle) {
        f_2.j(activity, "activity");
    }

    @Override
    public final void onActivityPreDestroyed(Activity activity) {
        f_2.j(activity, "activity");
    }
    @Override
    public final void onActivityPrePaused(Activity activity) {
        f_2.j(activity, "activity");
    }

    @Override
    public final void onActivityPreResumed(Activity activity) {
        f_2.j(activity, "activity");
    }

    @Override
    public final void onActivityPreSaveInstanceState(Activity activity, Bundle bundle) {
        ViewBindings.preSaveActivityState(activity, bundle);
    }
    @Override
    public final void onActivityPreStarted(Activity activity) {
        f_2.j(activity, "activity");
    }
    @Override
    public final void onActivityPreStopped(Activity activity) {
        f_2.j(activity, "activity");
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        f_2.j(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        ViewBindings.saveActivityState(activity, bundle);
    }
    @Override
    public final void onActivityStarted(Activity activity) {
        f_2.j(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        f_2.j(activity, "activity");
    }
    public final void plantDebugTree() {
        // Uprooting first means repeated calls leave exactly one CrashlyticsTree planted, and
        // every tree planted elsewhere is removed as well.
        Timber.Forest.uprootAll();
        Timber.Forest.plant(new CrashlyticsTree());
    }
    @Override
    public final void logMessage(String key, Throwable error, Bundle bundle) {
        ViewBindings.logMessage(key, bundle);
    }

    @Override
    public final void onActivityEvent(Activity activity, p_2 lifecycleEvent) {
        ViewBindings.attachActivity(activity, lifecycleEvent);
    }

    @Override
    public final void initialize(MainApplication application, PluginHost handler) {
        f_2.j(handler, "handler");
        // Planting here replaces trees planted earlier anywhere in the process, so this should run
        // before other code plants its own trees.
        plantDebugTree();
    }

    @Override
    public final void logFailure(String key, Throwable error, Bundle bundle) { }
}
