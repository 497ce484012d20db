/*
 * Listens to ad session events and reacts according to kind. Kinds 0 and 1 complete the shared
 * deferred when the ad is ready, while other kinds start and cancel a layout-refresh coroutine
 * tied to the session's view. The job field is the only state, and the load, close and dismiss
 * callbacks do nothing.
 */
package elnobex

import app.coroutines.viewScope
import app.crash.HakiConfig
import app.layout.DelayedLayoutRefresh
import ads.inline.AdSession
import ads.inline.SessionListener
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

// kind 0, 1: job giữ Ref tới deferred cần hoàn thành; kind khác: job là coroutine gắn với view
class SessionEventListener(val kind: Int, state: Ref.ObjectRef<CompletableDeferred<AdSession>>?) : SessionListener {

    /**
     * Typed Any because it holds the Ref for kinds 0 and 1 and a Job or null otherwise. A kind 0
     * or 1 listener built with a null state makes the non-null cast in onReady throw.
     */
    var job: Any? = state

    constructor() : this(2, null)

    override fun onLoadStart(session: AdSession) {}

    override fun onLoadSuccess(session: AdSession) {}

    /**
     * Cancels any pending refresh and then clears job, so a later update finds nothing to cancel.
     */
    override fun onUpdate(session: AdSession) {
        when (kind) {
            0, 1 -> {}
            else -> {
                (job as Job?)?.cancel(null)

                job = null
            }
        }
    }

    override fun onClose(session: AdSession) {}

    override fun onFailed(session: AdSession) {
        when (kind) {
            0, 1 -> {}
            else -> {
                // When fullscreenFrequency is 0 or below, job is left as it is. When the session
                // has no view, the let yields null and job becomes null.
                if (HakiConfig.fullscreenFrequency > 0) {
                    job = session.view?.let {
                        viewScope(it).launch { DelayedLayoutRefresh(it).run() }
                    }
                }
            }
        }
    }

    override fun onDismissed(session: AdSession) {}

    @Suppress("UNCHECKED_CAST")
    override fun onReady(session: AdSession) {
        when (kind) {
            // complete returns false once the deferred is done, so a second onReady leaves the
            // first session in place.
            0, 1 -> {
                (job as Ref.ObjectRef<CompletableDeferred<AdSession>>).element.complete(session)
            }

            else -> {}
        }
    }

}
