/*
 * Declares every hook a plugin module can receive. It merges the platform's activity lifecycle
 * callbacks and the process lifecycle observer with the app's own ad, placement, analytics and
 * initialization events. All methods have empty defaults, so adding a hook does not break existing
 * modules. onStateChanged is the only default with a body: it routes lifecycle changes to
 * onLifecycleEvent.
 */
package app.analytics.observers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import ads.inline.AdSession;

import placement.AdPlacement;

/**
 * The one contract of the app's plugin modules: PluginHost.observer (a CompositeObserver) gets
 * every callback and hands it to each registered module. Every method does nothing by default, so
 * a module overrides only what it needs.
 */
public interface AdLifecycleListener extends Application.ActivityLifecycleCallbacks, LifecycleEventObserver {
    /** Sent for each activity callback, before the specific one. */
    default void onActivityLifecycle(Activity activity, Lifecycle.Event event) {
    }

    /** Sent to a module when PluginHost.registerModule takes it, with the application. */
    default void onHandlerBound(Application application, PluginHost handler) {
    }

    /**
     * Ad session events. AnalyticsVisitor hands on each SessionListener event as: onLoadStart as
     * onSessionError (the one whose session may be null), onLoadSuccess as onSessionClosed, onUpdate
     * as onSessionUpdated (a paid event: the session carries its revenue), onClose as onSessionEnd,
     * onFailed as onSessionStart, onReady as onSessionCompleted.
     */
    default void onSessionStart(AdSession session) {
    }

    /**
     * A MAX rewarded ad's onUserRewarded raises onReady on the session, and AnalyticsVisitor
     * passes that here.
     */
    default void onSessionCompleted(AdSession session) {
    }

    default void onSessionUpdated(AdSession session) {
    }

    default void onSessionClosed(AdSession session) {
    }

    default void onSessionError(AdSession session) {
    }

    default void onSessionEnd(AdSession session) {
    }

    /** Placement events. */
    default void onPlacementLoaded(AdPlacement placement, AdSession session) {
    }

    /**
     * PlacementEventCallback sends this on a session's onFailed, which MaxFullscreenListener
     * raises when a MAX fullscreen ad is displayed.
     */
    default void onPlacementShown(AdPlacement placement, AdSession session) {
    }

    default void onPlacementClicked(AdPlacement placement, AdSession session) {
    }

    /**
     * Sent on onLoadSuccess, which MaxFullscreenListener raises when a MAX fullscreen ad is
     * hidden.
     */
    default void onPlacementClosed(AdPlacement placement, AdSession session) {
    }

    default void onPlacementRewarded(AdPlacement placement, AdSession session) {
    }

    /**
     * Sent on onLoadStart, which is raised when a MAX ad fails to display. A failed load reaches
     * onPlacementLoaded instead, with session.error set.
     */
    default void onPlacementFailed(AdPlacement placement, AdSession session) {
    }

    /** Sent once the app has started its ad and analytics set-up (HakiInitializer). */
    default void onAppInitialized(Application application) {
    }

    /** Process lifecycle events (ProcessLifecycleOwner), under the name the modules use. */
    default void onLifecycleEvent(LifecycleOwner owner, Lifecycle.Event event) {
    }

    /**
     * A module that overrides onStateChanged itself stops its own onLifecycleEvent from being
     * called.
     */
    @Override
    default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        onLifecycleEvent(source, event);
    }

    /** An analytics event logged through AnalyticsLogger.logEvent. */
    default void onEventRecorded(String name, Throwable throwable, Bundle bundle) {
    }

    /** A failure reported through AnalyticsLogger.logError. */
    default void onLogged(String message, Throwable throwable, Bundle bundle) {
    }

    /**
     * Empty defaults for the platform callbacks spare a module from writing all seven.
     */
    @Override
    default void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    default void onActivityStarted(Activity activity) {
    }

    @Override
    default void onActivityResumed(Activity activity) {
    }

    @Override
    default void onActivityPaused(Activity activity) {
    }

    @Override
    default void onActivityStopped(Activity activity) {
    }

    @Override
    default void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    default void onActivityDestroyed(Activity activity) {
    }
}
