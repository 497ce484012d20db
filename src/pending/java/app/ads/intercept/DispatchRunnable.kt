package app.ads.intercept

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import ads.inline.AdRequest2
import ads.inline.SessionListener
import app.ads.logging.logEvent
import app.coroutines.launchJob
import app.coroutines.runInScope
import app.coroutines.viewScope
import com.android.haki.ads.base.HakiAdView
import com.applovin.impl.j4_2
import com.applovin.impl.mediation.MaxAdapterParametersImpl
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.u4_2
import com.applovin.mediation.adapter.MaxSignalProvider
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters
import kotlin.jvm.internal.w_2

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
    /**
     * Each kind casts the six fields to a fixed set of types. A runnable built with mismatched
     * arguments throws ClassCastException when it runs.
     */
    override fun run() {
        when (kind) {
            0 -> (first as HakiAdView).let { view -> (second as AdFrequencyInterceptor).let { interceptor ->
                (third as w_2).let { s ->
                    (fourth as Context).let { c ->
                        (fifth as AdRequest2).let { q ->
                            (sixth as SessionListener).let { l ->
                                val prev = view.frequencyJob
                                // When an earlier job exists and its a() holds, e(null) is called
                                // on it before frequencyJob is overwritten. Otherwise the old
                                // reference is simply dropped.
                                if (prev != null && prev.a()) {
                                    val p = view.frequencyJob; if (p != null) p.e(null)
                                }
                                // The loop is launched in viewScope(view), so its lifetime is tied
                                // to that scope.
                                view.frequencyJob = launchJob(
                                    viewScope(view)
                                ) {
                                    logEvent(
                                        "Bắt đầu refresh ${interceptor.placement.id} mỗi (${s.a} / lần) - ${interceptor.ad}",
                                        interceptor.logger
                                    )
                                    // Each pass first calls n_2.x with s.a and then asks the
                                    // wrapped loader for another ad. The counter caps the number
                                    // of passes at Int.MAX_VALUE.
                                    var attempt = 0
                                    while (attempt < Int.MAX_VALUE) {
                                        com.facebook.appevents.n_2.x(s.a)
                                        runInScope(this) {
                                            // The completion callback is empty, so refresh results
                                            // reach only the listener l.
                                            interceptor.ad.load(c, q, l) { }
                                        }
                                        attempt++
                                    }
                                }
                            }
                        }
                    }
                }
            } }
            // Kinds 1, 2 and the default pass the six fields, in the same order, to static entry
            // points.
            1 -> MediationServiceImpl.f(
                first as MediationServiceImpl,
                second as j4_2,
                third as com.applovin.impl.mediation.g_2,
                fourth as MaxAdapterParametersImpl,
                fifth as u4_2, sixth as Activity,
            )
            2 -> MaxFullscreenAdImpl.f(
                first as MaxFullscreenAdImpl,
                second as String,
                third as String,
                fourth as Activity,
                fifth as ViewGroup,
                sixth as androidx.lifecycle.r_2,
            )
            else -> com.applovin.impl.mediation.g_2.a(
                first as com.applovin.impl.mediation.g_2,
                second as MaxSignalProvider,
                third as MaxAdapterSignalCollectionParameters,
                fourth as Activity,
                fifth as u4_2,
                sixth as j4_2,
            )
        }
    }
}
