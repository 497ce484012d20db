/*
 * Adds an AdVisitor built with this interceptor and kind 0 to the listener, then delegates the
 * load through MixinInterceptor. The request and onCompleted pass through as given.
 */
package app.ads.intercept

import android.content.Context
import timber.log.Timber
import ads.inline.AdRequest2
import ads.inline.AdProvider
import ads.inline.AdSession
import ads.inline.SessionListener
import placement.AdPlacement
import common.AdUtils
import app.analytics2.TagProperty

class AdReloadInterceptor(
    placement: AdPlacement,
    ad: AdProvider
) : MixinInterceptor(placement, ad) {

    private val log by TagProperty("AdReloadInterceptor")

    override fun load(
        context: Context?,
        request: AdRequest2,
        listener: SessionListener,
        onCompleted: (AdSession) -> Unit
    ) {
        // The context may be null and is forwarded as is.
        super.load(
            context,
            request,
            AdUtils.addVisitor(
                listener,
                emptyArray(),
                AdVisitor(this, 0)
            ),
            onCompleted
        )
    }

    override val logger: Timber.Tree
        get() = log
}
