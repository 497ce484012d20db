package app.ads.intercept

import android.content.Context
import ads.inline.AdRequest2
import ads.inline.SessionListener
import app.analytics2.logInfoTo
import app.coroutines.launchJob
import app.coroutines.runInScope
import app.coroutines.viewScope
import com.android.haki.ads.base.HakiAdView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

// Runnable shared by several posted tasks; kind selects the task.
class DispatchRunnable(
    val first: Any,
    val second: Any,
    val third: Any,
    val fourth: Any,
    val fifth: Any,
    val sixth: Any,
    val kind: Int,
) : Runnable {
    /** The inline refresh loop (kind 0) of an AdFrequencyInterceptor, every frequency ms. */
    constructor(
        view: HakiAdView,
        interceptor: AdFrequencyInterceptor,
        frequency: Ref.LongRef,
        context: Context?,
        request: AdRequest2,
        listener: SessionListener,
    ) : this(view, interceptor, frequency, context ?: view.context, request, listener, 0)

    /**
     * Each kind casts the six fields to a fixed set of types. A runnable built with mismatched
     * arguments throws ClassCastException when it runs.
     */
    override fun run() {
        when (kind) {
            0 -> (first as HakiAdView).let { view -> (second as AdFrequencyInterceptor).let { interceptor ->
                (third as Ref.LongRef).let { frequency ->
                    (fourth as Context).let { context ->
                        (fifth as AdRequest2).let { request ->
                            (sixth as SessionListener).let { listener ->
                                val prev = view.frequencyJob
                                // When an earlier job exists and is active, it is cancelled
                                // before frequencyJob is overwritten. Otherwise the old
                                // reference is simply dropped.
                                if (prev != null && prev.isActive) {
                                    val job = view.frequencyJob; if (job != null) job.cancel()
                                }
                                // The loop is launched in viewScope(view), so its lifetime is tied
                                // to that scope.
                                view.frequencyJob = launchJob(
                                    viewScope(view)
                                ) {
                                    logInfoTo(
                                        "Bắt đầu refresh ${interceptor.placement.id} mỗi (${frequency.element} / lần) - ${interceptor.ad}",
                                        interceptor.logger
                                    )
                                    // Each pass first delays for frequency.element and then asks the
                                    // wrapped loader for another ad. The counter caps the number
                                    // of passes at Int.MAX_VALUE.
                                    var attempt = 0
                                    while (attempt < Int.MAX_VALUE) {
                                        delay(frequency.element)
                                        runInScope(this) {
                                            // The completion callback is empty, so refresh results
                                            // reach only the listener.
                                            interceptor.ad.load(context, request, listener) { }
                                        }
                                        attempt++
                                    }
                                }
                            }
                        }
                    }
                }
            } }
        }
    }
}
