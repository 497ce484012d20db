/*
 * Stores what a loaded MAX native ad needs to be drawn later, then marks the session loaded.
 * Success and failure both end in the visitor's onDismissed, and session.loaded or session.error
 * tells them apart. Failures are classified as for banners, with 204 meaning no fill. The MAX
 * template view passed on load is not kept.
 */
package app.ads.applovin

import ads.inline.AdSession
import ads.inline.AdShowError
import ads.inline.ApplovinError
import ads.inline.CompositeVisitor
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView

/**
 * Load events of a MAX native ad: the loader goes in the session's extras and the MaxAd is its
 * source, as ApplovinNativeAd.createView reads them.
 */
class NativeAdListener(
    private val session: AdSession,
    private val loader: MaxNativeAdLoader,
    private val visitor: CompositeVisitor,
) : MaxNativeAdListener() {
    override fun onNativeAdLoaded(nativeAdView: MaxNativeAdView?, ad: MaxAd) {
        // Casts extras to a mutable map, so the map the session holds must accept puts or this
        // throws. The key nativeAdLoader must match the one read back.
        @Suppress("UNCHECKED_CAST")
        (session.extras as MutableMap<String, Any>)["nativeAdLoader"] = loader
        session.source = ad
        session.loaded = true
        visitor.onDismissed(session)
    }

    override fun onNativeAdLoadFailed(adUnitId: String, error: MaxError) {
        session.sourceFormat = if (error.code == 204) AdShowError.NETWORK_NO_FILL else AdShowError.NETWORK_LOAD_FAILED
        session.error = ApplovinError(error.message ?: "", error)
        visitor.onDismissed(session)
    }

    override fun onNativeAdClicked(ad: MaxAd) = visitor.onClicked(session)
}
