package common

import ads.inline.AdProvider
import ads.inline.AdRequest2
import ads.inline.AdSession
import ads.inline.AdShowError
import ads.inline.CompositeVisitor
import ads.inline.SessionListener
import kotlinx.coroutines.CompletableDeferred

/**
 * Helpers of the ad sessions: the slot's deferred, listener wrapping and the failed session.
 */
object AdUtils {

    /** The deferred a slot completes with its load result. */
    @JvmStatic
    fun createDeferred(): CompletableDeferred<AdSession> = CompletableDeferred()

    /**
     * Wraps listener (and extras) in a CompositeVisitor, then lets block set its callbacks.
     */
    @JvmStatic
    fun addVisitor(
        listener: SessionListener,
        extras: Array<out SessionListener>,
        block: Function1<CompositeVisitor, Any?>,
    ): CompositeVisitor = CompositeVisitor(listener, *extras).also { block(it) }

    /** Adds listener to the session's root listener, so it hears the session's later events. */
    @JvmStatic
    fun addListener(root: SessionListener?, listener: SessionListener) {
        val visitor = root as? CompositeVisitor ?: return
        visitor.visitors = visitor.visitors + listener
    }

    /** A session that ended without an ad, for the given reason. */
    @JvmStatic
    fun failedSession(ad: AdProvider, request: AdRequest2, error: AdShowError): AdSession =
        AdSession(ad).apply {
            adRequest = request
            sourceFormat = error
        }
}
