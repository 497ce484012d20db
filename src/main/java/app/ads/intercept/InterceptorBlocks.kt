/*
 * Holds the small pieces each interceptor adds to a request's CompositeVisitor. Some are blocks
 * that, when applied to a visitor, set its callbacks or add a listener; others are listeners built
 * on IdleListener that react only to chosen session events. PlacementEventCallback turns session
 * events into placement events for PluginHost's observer. TrackingListener keeps the latest
 * session on the tracking interceptor, and OverbrightListener later logs that session with its
 * request.
 */
package app.ads.intercept

import ads.inline.AdRequest2
import ads.inline.AdSession
import ads.inline.CompositeVisitor
import ads.inline.SessionListener
import app.analytics.observers.PluginHost

// The listener blocks the interceptors put around a request's listener (AdUtils.addVisitor).

/** Records when a fullscreen ad was last on screen: when it shows and when it closes. */
class FrequencyListenerCallback(val interceptor: AdFrequencyInterceptor, val kind: Int) : (CompositeVisitor) -> Unit {
    override fun invoke(visitor: CompositeVisitor) {
        // lastShownTime is a class-level value shared by all instances; a show at time t and a
        // close 30 s later leave it at t + 30 s.
        visitor.onCompleteCallback = { _: Any? -> AdFrequencyInterceptor.lastShownTime = System.currentTimeMillis() }
        visitor.onStartCallback = { _: Any? -> AdFrequencyInterceptor.lastShownTime = System.currentTimeMillis() }
    }
}

/** Looks for a test ad in the ad's views when it makes its impression. */
class GuardListenerCallback(val interceptor: AdGuardInterceptor, val kind: Int) : (CompositeVisitor) -> Unit {
    override fun invoke(visitor: CompositeVisitor) {
        // Each run reassigns visitors with one more listener, so applying the block twice adds two
        // checks.
        visitor.visitors = visitor.visitors + object : IdleListener() {
            override fun onImpression(session: AdSession) = interceptor.detectTestAd(session.view)
        }
    }
}

/** A listener that ignores every event; subclasses pick theirs. */
open class IdleListener : SessionListener {
    /**
     * onClicked and onImpression are not overridden here, so they keep SessionListener's own
     * bodies.
     */
    override fun onLoadStart(session: AdSession) {}

    override fun onLoadSuccess(session: AdSession) {}

    override fun onUpdate(session: AdSession) {}

    override fun onClose(session: AdSession) {}

    override fun onFailed(session: AdSession) {}

    override fun onDismissed(session: AdSession) {}

    override fun onReady(session: AdSession) {}
}

/** Preloads again (refills the pool) when a fullscreen session is over: closed or not shown. */
class AdVisitor(val interceptor: AdReloadInterceptor, val kind: Int) : (CompositeVisitor) -> Unit {
    override fun invoke(visitor: CompositeVisitor) {
        visitor.onStartCallback = { _: Any? -> interceptor.destroy() }
        visitor.onCreateCallback = { _: Any? -> interceptor.destroy() }
    }
}

/** Tells the app's observers what happened to the placement's session. */
class PlacementEventCallback(val interceptor: PlacementEventInterceptor) : IdleListener() {
    /**
     * Read at each event, so the placement and observer current at that moment are used.
     */
    private val placement get() = interceptor.placement
    private val observer get() = PluginHost.observer

    override fun onLoadStart(session: AdSession) = observer.onPlacementFailed(placement, session)

    override fun onLoadSuccess(session: AdSession) = observer.onPlacementClosed(placement, session)

    /**
     * Example: MaxFullscreenListener calls onFailed when a MAX ad is displayed, which arrives here
     * as onPlacementShown. A failed load comes as onDismissed and is reported as loaded, with
     * session.error set.
     */
    override fun onFailed(session: AdSession) = observer.onPlacementShown(placement, session)

    override fun onDismissed(session: AdSession) = observer.onPlacementLoaded(placement, session)

    override fun onReady(session: AdSession) = observer.onPlacementRewarded(placement, session)

    override fun onClicked(session: AdSession) = observer.onPlacementClicked(placement, session)
}

/** Keeps the tracking interceptor's result on the latest session event (its revenue, its error). */
class TrackingListener(val interceptor: AdTrackingInterceptor) : IdleListener() {
    /**
     * onClose and onClicked are not kept, so result stays the session of the event before them.
     */
    override fun onLoadStart(session: AdSession) = keep(session)

    override fun onLoadSuccess(session: AdSession) = keep(session)

    override fun onUpdate(session: AdSession) = keep(session)

    override fun onFailed(session: AdSession) = keep(session)

    override fun onDismissed(session: AdSession) = keep(session)

    override fun onReady(session: AdSession) = keep(session)

    private fun keep(session: AdSession) {
        interceptor.result = session
    }
}

/** The step run a while after a fullscreen (or empty) request ends: it logs how the request ended. */
class OverbrightListener(val request: AdRequest2, val interceptor: AdTrackingInterceptor) : Runnable {
    override fun run() {
        // Reads result when the step runs, so it logs the last session kept by then.
        interceptor.logger.d("request ended: $request -> ${interceptor.result}")
    }
}
