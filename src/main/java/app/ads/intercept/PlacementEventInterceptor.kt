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

/**
 * Wraps a plain AdLoader. Unlike the other interceptors shown, it passes PlacementEventCallback in
 * the array slot and an empty block as the last argument.
 */
class PlacementEventInterceptor(
    placement: AdPlacement,
    ad: AdProvider
) : MixinInterceptor(placement, ad) {

    private val log by TagProperty("PlacementEventInterceptor")

    override fun load(
        context: Context?,
        request: AdRequest2,
        listener: SessionListener,
        onCompleted: (AdSession) -> Unit
    ) {
        super.load(
            context,
            request,
            AdUtils.addVisitor(
                listener,
                arrayOf(PlacementEventCallback(this)),
                {}
            ),
            onCompleted
        )
    }

    override val logger: Timber.Tree
        get() = log
}
