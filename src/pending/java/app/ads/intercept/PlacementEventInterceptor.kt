package app.ads.intercept

import android.content.Context
import timber.log.Timber
import ads.inline.AdLoader
import ads.inline.AdRequest2
import ads.inline.AdResult
import ads.inline.SessionListener
import app.ads.fallback.AdPlacement
import app.ads.listener.ListenerHelper
import app.analytics2.TagProperty
import app.ads.manager.DebugCallback

/**
 * Wraps a plain AdLoader. Unlike the other interceptors shown, it passes PlacementEventCallback in
 * the array slot and DebugCallback(2) as the last argument.
 */
class PlacementEventInterceptor(
    placement: AdPlacement,
    ad: AdLoader
) : BaseConfigPage(placement, ad) {

    private val log by TagProperty("PlacementEventInterceptor")

    override fun load(
        context: Context,
        request: AdRequest2,
        listener: SessionListener,
        onCompleted: (AdResult) -> Unit
    ) {
        super.load(
            context,
            request,
            ListenerHelper.wrap(
                listener,
                arrayOf(PlacementEventCallback(this)),
                DebugCallback(2)
            ),
            onCompleted
        )
    }

    override val logger: Timber.Tree
        get() = log
}
