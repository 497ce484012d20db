/*
 * Gates ad loads by display frequency before handing them to the wrapped loader through
 * MixinInterceptor. Fullscreen types check the time since lastShownTime, which the companion
 * shares across every instance. An interstitial still inside its window finishes at once with a
 * failed session, while other fullscreen loads get FrequencyListenerCallback added to the
 * listener. Inline types keep the listener but have onCompleted wrapped in ShowCallback, and every
 * other type passes through unchanged.
 */
package app.ads.intercept

import android.content.Context
import com.android.haki.ads.base.AdType
import ads.inline.AdRequest2
import ads.inline.AdProvider
import ads.inline.AdSession
import ads.inline.AdShowError
import ads.inline.SessionListener
import timber.log.Timber
import app.ads.fallback.ShowCallback
import app.crash.HakiConfig
import placement.AdPlacement
import common.AdUtils
import app.analytics2.TagProperty
import app.analytics2.logDebugTo
import app.analytics2.logInfoTo

/**
 * Loader wrapper áp dụng giới hạn tần suất hiển thị ad.
 */
class AdFrequencyInterceptor(
    placement: AdPlacement,
    ad: AdProvider
) : MixinInterceptor(placement, ad) {

    private val log by TagProperty("AdFrequencyInterceptor")

    companion object {
        @Volatile
        var lastShownTime: Long = 0L
    }

    override fun load(
        context: Context?,
        request: AdRequest2,
        listener: SessionListener,
        onCompleted: (AdSession) -> Unit
    ) {
        val adType = ad.type()
        if (adType.isFullscreen()) {
            // The cast throws if the frequency value is not a Number. A negative value falls back
            // to the global HakiConfig.fullscreenFrequency. Example: a frequency of 30 with the
            // last show 12,000 ms ago gives 12,000 < 30,000, so an interstitial is skipped.
            var configFrequencySeconds = (placement.frequency.value as Number).toLong()
            if (configFrequencySeconds < 0) {
                configFrequencySeconds = HakiConfig.fullscreenFrequency
            }
            val currentTime = System.currentTimeMillis()
            val elapsedTime = currentTime - lastShownTime
            logDebugTo(
                "tính thời gian đã trôi qua từ lần hiển thị cuối cùng: $elapsedTime",
                logger
            )
            // Frequencies are in seconds, the times in milliseconds. Only interstitials are held back. The skip is reported through onCompleted with
            // SHOW_IGNORED_BY_STRATEGY, and the inner loader is not called. Other fullscreen types
            // load with FrequencyListenerCallback on the listener.
            if (ad.type() == AdType.INTERSTITIAL && elapsedTime < configFrequencySeconds * 1000L) {
                logInfoTo("Không hiện interstitial vì chưa đủ thời gian frequency cho phép", logger)
                onCompleted(
                    AdUtils.failedSession(
                        ad,
                        request,
                        AdShowError.SHOW_IGNORED_BY_STRATEGY
                    )
                )
            } else {
                super.load(
                    context,
                    request,
                    AdUtils.addVisitor(
                        listener,
                        emptyArray(),
                        FrequencyListenerCallback(this, 0)
                    ),
                    onCompleted
                )
            }
            return
        }
        // Non-fullscreen, non-inline types get no frequency handling at all.
        if (!ad.type().isInline()) {
            super.load(
                context,
                request,
                listener,
                onCompleted
            )
            return
        }
        super.load(
            context,
            request,
            listener,
            ShowCallback(
                context,
                listener,
                request,
                this,
                onCompleted
            )
        )
    }

    override val logger: Timber.Tree
        get() = log
}
