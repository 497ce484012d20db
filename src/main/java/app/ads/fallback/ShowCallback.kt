/*
 * Completion callback given to a provider's load, whose behaviour depends on the target's type.
 * For a FallbackAd it runs after the primary finishes and either completes the caller or loads a
 * fallback once. For an AdFrequencyInterceptor it completes the caller first, then posts a
 * DispatchRunnable on the request's ad view to load again later. Both branches share and change
 * the one AdRequest2.
 */
package app.ads.fallback

import android.content.Context
import ads.inline.AdProvider
import ads.inline.AdRequest2
import ads.inline.AdSession
import ads.inline.SessionListener
import app.ads.intercept.AdFrequencyInterceptor
import app.ads.intercept.DispatchRunnable
import app.ads.intercept.MixinInterceptor
import app.analytics2.debug
import app.crash.HakiConfig
import kotlin.jvm.internal.Ref

class ShowCallback private constructor(
    private val request: AdRequest2,
    private val target: AdProvider,
    private val context: Context?,
    private val listener: SessionListener,
    private val onCompleted: (AdSession) -> Unit,
) : (AdSession) -> Unit {

    /**
     * Builds a callback for the frequency branch; any target that is not a FallbackAd must be an
     * AdFrequencyInterceptor.
     */
    constructor(
        context: Context?,
        listener: SessionListener,
        request: AdRequest2,
        interceptor: AdFrequencyInterceptor,
        onCompleted: (AdSession) -> Unit
    ) : this(request, interceptor, context, listener, onCompleted)

    constructor(
        request: AdRequest2,
        fallback: FallbackAd,
        context: Context?,
        listener: SessionListener,
        onCompleted: (AdSession) -> Unit
    ) : this(request, fallback as AdProvider, context, listener, onCompleted)

    override fun invoke(session: AdSession) {
        when (target) {
            is FallbackAd -> {
                // A fallback set on the request takes precedence over the wrapper's own fallback,
                // and a MixinInterceptor is unwrapped to its innermost ad.
                val fallback = (request.fallback ?: target.fallback)?.let {
                    if (it is MixinInterceptor) it.innermostAd() else it
                }
                // The request-level fallback is cleared so it is used once. A nested FallbackAd
                // then falls back to its own fallback.
                request.fallback = null
                // haki_timeout is in seconds; the request's timeout is in milliseconds.
                request.timeout = HakiConfig.timeout * 1000L
                // No fallback is tried if none exists, if the primary was shown, or if fallback is
                // turned off in the config.
                if (fallback == null || session.shown || !HakiConfig.fallbackEnabled) {
                    target.logger.debug("show-finished unit: ${target.unit} fallback: ${target.fallback} activity: $context request: $request listener: $listener")
                    onCompleted.invoke(session)
                } else {
                    target.logger.debug("show-fallback unit: ${target.unit} fallback: ${target.fallback} activity: $context request: $request listener: $listener")
                    request.isLoading = true
                    // The fallback gets the caller's original onCompleted, so the caller receives
                    // its completion from the fallback's load.
                    fallback.load(context, request, listener, onCompleted)
                }
            }

            else -> {
                // This cast throws if the target is neither a FallbackAd nor an
                // AdFrequencyInterceptor.
                val interceptor = target as AdFrequencyInterceptor
                onCompleted.invoke(session)
                // The frequency sits in a mutable LongRef because the same holder is handed to
                // DispatchRunnable.
                val frequency = Ref.LongRef()
                frequency.element = (interceptor.placement.frequency.value as Number).toLong()

                // A negative placement frequency means the global inlineFrequency is used, and zero
                // turns off the repost. Frequencies are in seconds; the refresh loop waits milliseconds.
                if (frequency.element < 0) frequency.element = HakiConfig.inlineFrequency
                // For example, a frequency of -1 with inlineFrequency 30 becomes 30000 ms, while 0
                // stays 0 and nothing is posted.
                frequency.element *= 1000L

                // Without an ad view nothing is scheduled, though the caller has already been
                // completed.
                val adView = request.adView ?: return

                val refreshedView = adView.takeIf { frequency.element > 0 }
                // The runnable is posted to the ad view's message queue, so it runs on the UI
                // thread.
                refreshedView?.post(
                    DispatchRunnable(
                        view = refreshedView,
                        interceptor = interceptor,
                        frequency = frequency,
                        context = context,
                        request = request,
                        listener = listener,
                    )
                )
            }
        }
    }

}
