/*
 * Base decorator for an ad provider: it forwards loading, type, placement, network and destroy
 * calls to the wrapped ad, so interceptors can be stacked. Subclasses override load and logger to
 * add their own steps before delegating back here.
 */
package app.ads.intercept

import android.content.Context

import com.android.haki.ads.base.AdType

import ads.inline.AdLoader
import ads.inline.AdProvider
import ads.inline.AdSession
import ads.inline.BannerAdProvider
import ads.inline.AdRequest2
import ads.inline.SessionListener
import placement.AdPlacement
import app.analytics2.TagProperty
import app.analytics2.debug

import timber.log.Timber

abstract class MixinInterceptor(
    @JvmField val placement: AdPlacement,
    @JvmField val ad: AdProvider
) : AdLoader, BannerAdProvider {
    open val logger: Timber.Tree by TagProperty("MixinInterceptor")

    override fun load(
        context: Context?,
        request: AdRequest2,
        listener: SessionListener,
        onCompleted: (AdSession) -> Unit
    ) {
        logger.debug("show activity: $context, request: $request, listener: $listener")
        ad.load(
            context,
            request,
            listener,
            onCompleted
        )
    }

    /**
     * Because type() also forwards, this sees the type of the innermost ad even when the wrapped
     * ad is another interceptor.
     */
    fun isEmptyAd() = ad.type() == AdType.EMPTY
    override fun getPlacementId() = ad.getPlacementId()
    override fun getNetwork() = ad.getNetwork()

    // Follows nested interceptors down to the wrapped ad
    fun innermostAd(): AdProvider = (ad as? MixinInterceptor)?.innermostAd() ?: ad

    override fun type() = ad.type()
    /**
     * Each layer forwards destroy, so destroying the outermost interceptor reaches the innermost
     * ad.
     */
    override fun destroy() {
        logger.debug("load")
        ad.destroy()
    }
}
