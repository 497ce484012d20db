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

    /** Sent once the app has started its ad and analytics set-up (HakiInitializer). */
    default void onAppInitialized(Application application) {
    }

    /** Process lifecycle events (ProcessLifecycleOwner), under the name the modules use. */
    default void onLifecycleEvent(LifecycleOwner owner, Lifecycle.Event event) {
    }

    @Override
    default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        onLifecycleEvent(source, event);
    }

    /** Sent once, when the module is registered with PluginHost. */
    default void onHandlerBound(Application application, PluginHost handler) {
    }

    /** A fullscreen ad of the session is on screen. */
    default void onSessionStart(AdSession session) {
    }

    /** The session's ad paid: session.ad holds the revenue. */
    default void onSessionUpdated(AdSession session) {
    }

    /** The session's reward was earned. */
    default void onSessionCompleted(AdSession session) {
    }

    /** A loaded fullscreen ad failed to show. */
    default void onSessionError(AdSession session) {
    }

    /** The session's spare end event. */
    default void onSessionEnd(AdSession session) {
    }

    /** The session's fullscreen ad was closed. */
    default void onSessionClosed(AdSession session) {
    }

    /** A placement's load ended (session.loaded says how). */
    default void onPlacementLoaded(AdPlacement placement, AdSession session) {
    }

    default void onPlacementShown(AdPlacement placement, AdSession session) {
    }

    default void onPlacementClicked(AdPlacement placement, AdSession session) {
    }

    default void onPlacementClosed(AdPlacement placement, AdSession session) {
    }

    default void onPlacementRewarded(AdPlacement placement, AdSession session) {
    }

    /** A placement's loaded ad failed to show. */
    default void onPlacementFailed(AdPlacement placement, AdSession session) {
    }

    /** An analytics event logged through AnalyticsLogger.logEvent. */
    default void onEventRecorded(String name, Throwable throwable, Bundle bundle) {
    }

    /** A failure reported through AnalyticsLogger.logError. */
    default void onLogged(String message, Throwable throwable, Bundle bundle) {
    }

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
