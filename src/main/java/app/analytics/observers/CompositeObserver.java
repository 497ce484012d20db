/*
 * Forwards Android activity lifecycle, app start, logging and ad placement and session callbacks
 * from one entry point to the registered listeners, and keeps PluginHost's weak references to the
 * current and main activity up to date along the way. Activity create, start, resume, pause, stop
 * and destroy each go out in two passes. The first pass sends the generic onActivityLifecycle with
 * the matching Lifecycle.Event to all listeners, and the second sends the specific callback to all
 * listeners. Start stores the activity in both references, resume stores it only in activityRef,
 * and destroy clears whichever reference still holds it, each before any listener runs.
 * onAppInitialized sets PluginHost.started, the two logging callbacks write a verbose Timber line
 * before forwarding, and the remaining callbacks forward with at most null checks.
 */
package app.analytics.observers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

import ads.inline.AdSession;

import placement.AdPlacement;

import app.delegate.ActivityRefHolder;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import timber.log.Timber;

/**
 * Fans every callback out to each listener in PluginHost.modules, in iteration order. A few
 * callbacks first update shared state in PluginHost, so listeners already see the new state. An
 * exception thrown by one listener stops delivery to the listeners after it.
 */
public final class CompositeObserver implements AdLifecycleListener {
    /**
     * Clears the references first, then runs the generic ON_DESTROY pass, then the
     * onActivityDestroyed pass. Unlike the other activity callbacks it has no parameter check of
     * its own, so a null activity gets through the reference step and is only rejected by the
     * check inside onActivityLifecycle, before any listener is called.
     */
    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Forget the tracked activities when they are the one being destroyed
        ActivityRefHolder activityRef = PluginHost.activityRef;
        // activityRef is compared by identity, and only while it still holds a live activity. If A
        // starts, then B starts, and then A is destroyed, the reference holds B, so A's destroy
        // leaves it untouched.
        Activity current = activityRef.ref.get();
        if (current != null && current == activity) {
            // A fresh empty WeakReference is stored rather than clearing the old one, so code
            // still holding the previous WeakReference object keeps seeing the activity until it
            // is collected.
            activityRef.ref = new WeakReference<>(null);
        }
        ActivityRefHolder mainActivityRef = PluginHost.mainActivityRef;
        // mainActivityRef uses Intrinsics.areEqual, a null-safe equals, instead of the identity
        // test above. An empty reference compared with a null activity also counts as equal and is
        // simply replaced by another empty one.
        if (Intrinsics.areEqual(activity, mainActivityRef.ref.get())) {
            mainActivityRef.ref = new WeakReference<>(null);
        }
        // Clearing happens before this dispatch, so listeners reacting to ON_DESTROY or
        // onActivityDestroyed already find a reference empty if it pointed at this activity.
        onActivityLifecycle(activity, Lifecycle.Event.ON_DESTROY);
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onActivityDestroyed(activity);
        }
    }

    /**
     * This is the generic pass that the created, started, resumed, paused, stopped and destroyed
     * callbacks call with their own Lifecycle.Event before their specific pass. With listeners [A,
     * B], onActivityResumed(x) runs A.onActivityLifecycle(x, ON_RESUME), then
     * B.onActivityLifecycle(x, ON_RESUME), then A.onActivityResumed(x), then
     * B.onActivityResumed(x). If a listener throws in the first pass, no listener gets the
     * specific call.
     */
    @Override
    public final void onActivityLifecycle(Activity activity, Lifecycle.Event event) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(event, "event");
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onActivityLifecycle(activity, event);
        }
    }

    /**
     * Pause leaves both activity references as they are; only start, resume and destroy touch
     * them.
     */
    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        onActivityLifecycle(activity, Lifecycle.Event.ON_PAUSE);
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onActivityPaused(activity);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Only activityRef follows resume, while mainActivityRef keeps the activity recorded at
        // the latest start. Storing before dispatch lets listeners read the resumed activity from
        // PluginHost during their own callbacks.
        PluginHost.activityRef.ref = new WeakReference<>(activity);
        onActivityLifecycle(activity, Lifecycle.Event.ON_RESUME);
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onActivityResumed(activity);
        }
    }

    /**
     * No Lifecycle.Event is sent here because Lifecycle.Event has no save-state value. The bundle
     * must be non-null and is passed through unchanged.
     */
    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onActivitySaveInstanceState(activity, bundle);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Both references are also set on start, not only on resume, so they point at the activity
        // that most recently started even if it never resumes. Unlike the other activity
        // callbacks, there is no null check before the store.
        PluginHost.activityRef.ref = new WeakReference<>(activity);
        PluginHost.mainActivityRef.ref = new WeakReference<>(activity);
        // After both stores, listeners in the ON_START pass and in the onActivityStarted pass see
        // this activity as both the current and the main activity.
        onActivityLifecycle(activity, Lifecycle.Event.ON_START);
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onActivityStarted(activity);
        }
    }

    /**
     * Stop, like pause, changes no reference. A stopped activity stays in activityRef until
     * another activity starts or resumes, or until it is destroyed.
     */
    @Override
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        onActivityLifecycle(activity, Lifecycle.Event.ON_STOP);
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onActivityStopped(activity);
        }
    }

    @Override
    public final void onAppInitialized(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // The flag is set before any listener's onAppInitialized runs, so listeners can already
        // read PluginHost.started as true during their own initialization. This class never resets
        // it.
        PluginHost.started = true;
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onAppInitialized(application);
        }
    }

    /**
     * Only the handler is null-checked; app is forwarded as given and may be null.
     */
    @Override
    public final void onHandlerBound(Application app, PluginHost handler) {
        Intrinsics.checkNotNullParameter(handler, "handler");
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onHandlerBound(app, handler);
        }
    }

    @Override
    public final void onEventRecorded(String eventName, Throwable th, Bundle bundle) {
        // Both eventName and bundle are required, but th may be null.
        Intrinsics.checkNotNullParameter(eventName, "name");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // The line is tagged with PluginHost.logTag on each call. A null Throwable is
        // printed as "null".
        Timber.Forest.tag(PluginHost.INSTANCE.getLogTag().tag).v("onEventRecorded: " + eventName + " - " + th + " - " + bundle);
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onEventRecorded(eventName, th, bundle);
        }
    }

    /**
     * Neither argument is checked, so listeners can receive a null owner or event. None of this
     * class's activity callbacks route through here; they use onActivityLifecycle instead.
     */
    @Override
    public final void onLifecycleEvent(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onLifecycleEvent(lifecycleOwner, event);
        }
    }

    /**
     * The clicked, loaded, shown, closed and rewarded placement callbacks all reject a null
     * placement or session before any listener is called.
     */
    @Override
    public final void onPlacementClicked(AdPlacement adPlacement, AdSession adSession) {
        Intrinsics.checkNotNullParameter(adPlacement, "placement");
        Intrinsics.checkNotNullParameter(adSession, "session");
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onPlacementClicked(adPlacement, adSession);
        }
    }

    @Override
    public final void onSessionStart(AdSession adSession) {
        // The start, update, completion, close and end session callbacks all require a non-null
        // session.
        Intrinsics.checkNotNullParameter(adSession, "session");
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onSessionStart(adSession);
        }
    }

    /**
     * Unlike the other placement callbacks, failure skips the null checks, so either argument can
     * reach listeners as null.
     */
    @Override
    public final void onPlacementFailed(AdPlacement adPlacement, AdSession adSession) {
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onPlacementFailed(adPlacement, adSession);
        }
    }

    @Override
    public final void onPlacementRewarded(AdPlacement adPlacement, AdSession adSession) {
        Intrinsics.checkNotNullParameter(adPlacement, "placement");
        Intrinsics.checkNotNullParameter(adSession, "session");
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onPlacementRewarded(adPlacement, adSession);
        }
    }

    @Override
    public final void onSessionUpdated(AdSession adSession) {
        Intrinsics.checkNotNullParameter(adSession, "session");
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onSessionUpdated(adSession);
        }
    }

    /**
     * The saved-state bundle is not checked, since it is absent on a first creation; only the
     * activity must be non-null.
     */
    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        onActivityLifecycle(activity, Lifecycle.Event.ON_CREATE);
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onActivityCreated(activity, bundle);
        }
    }

    @Override
    public final void onSessionCompleted(AdSession adSession) {
        Intrinsics.checkNotNullParameter(adSession, "session");
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onSessionCompleted(adSession);
        }
    }

    /**
     * Unlike the other session callbacks, error skips the session check, so listeners must handle
     * a null session.
     */
    @Override
    public final void onSessionError(AdSession adSession) {
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onSessionError(adSession);
        }
    }

    @Override
    public final void onSessionEnd(AdSession adSession) {
        Intrinsics.checkNotNullParameter(adSession, "session");
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onSessionEnd(adSession);
        }
    }

    /**
     * Nothing is checked here. A null message, throwable or bundle is printed as "null" in the
     * verbose line and forwarded as it is, and the tag is fetched from PluginHost on each call.
     */
    @Override
    public final void onLogged(String message, Throwable th, Bundle bundle) {
        Timber.Forest.tag(PluginHost.INSTANCE.getLogTag().tag).v("onLogged: " + message + " - " + th + " - " + bundle);
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onLogged(message, th, bundle);
        }
    }

    @Override
    public final void onPlacementLoaded(AdPlacement adPlacement, AdSession adSession) {
        Intrinsics.checkNotNullParameter(adPlacement, "placement");
        Intrinsics.checkNotNullParameter(adSession, "session");
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onPlacementLoaded(adPlacement, adSession);
        }
    }

    @Override
    public final void onPlacementClosed(AdPlacement adPlacement, AdSession adSession) {
        Intrinsics.checkNotNullParameter(adPlacement, "placement");
        Intrinsics.checkNotNullParameter(adSession, "session");
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onPlacementClosed(adPlacement, adSession);
        }
    }

    @Override
    public final void onPlacementShown(AdPlacement adPlacement, AdSession adSession) {
        Intrinsics.checkNotNullParameter(adPlacement, "placement");
        Intrinsics.checkNotNullParameter(adSession, "session");
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onPlacementShown(adPlacement, adSession);
        }
    }

    @Override
    public final void onSessionClosed(AdSession adSession) {
        Intrinsics.checkNotNullParameter(adSession, "session");
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onSessionClosed(adSession);
        }
    }

    /**
     * The Pre and Post activity callbacks from here on are pure forwards. They send no
     * Lifecycle.Event and update neither activity reference, so the reference state that listeners
     * see is set only by the main callbacks.
     */
    @Override
    public final void onActivityPostCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onActivityPostCreated(activity, bundle);
        }
    }

    @Override
    public final void onActivityPostDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onActivityPostDestroyed(activity);
        }
    }

    @Override
    public final void onActivityPostPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onActivityPostPaused(activity);
        }
    }

    @Override
    public final void onActivityPostResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onActivityPostResumed(activity);
        }
    }

    /**
     * The bundle must be non-null here too, as with the other save-state callbacks.
     */
    @Override
    public final void onActivityPostSaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onActivityPostSaveInstanceState(activity, bundle);
        }
    }

    @Override
    public final void onActivityPostStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onActivityPostStarted(activity);
        }
    }

    @Override
    public final void onActivityPostStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onActivityPostStopped(activity);
        }
    }

    /**
     * As with onActivityCreated, the bundle in the pre-create callback may be null and is
     * forwarded as it is.
     */
    @Override
    public final void onActivityPreCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onActivityPreCreated(activity, bundle);
        }
    }

    @Override
    public final void onActivityPreDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onActivityPreDestroyed(activity);
        }
    }

    @Override
    public final void onActivityPrePaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onActivityPrePaused(activity);
        }
    }

    @Override
    public final void onActivityPreResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onActivityPreResumed(activity);
        }
    }

    @Override
    public final void onActivityPreSaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onActivityPreSaveInstanceState(activity, bundle);
        }
    }

    @Override
    public final void onActivityPreStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onActivityPreStarted(activity);
        }
    }

    @Override
    public final void onActivityPreStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Iterator<AdLifecycleListener> it = PluginHost.modules.iterator();
        while (it.hasNext()) {
            it.next().onActivityPreStopped(activity);
        }
    }
}
