/*
 * Turns MAX banner view callbacks into session results for a load started elsewhere. The session
 * records whether the banner loaded or why it failed, and the visitor then hears onDismissed in
 * both cases. Listeners therefore tell success from failure by session.loaded and session.error.
 * Clicks reach the visitor as onClicked.
 */
package app.ads.applovin

import ads.inline.AdSession
import ads.inline.AdShowError
import ads.inline.ApplovinError
import ads.inline.CompositeVisitor
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError

/**
 * Load events of a MAX banner for one session: loaded, or NETWORK_NO_FILL (MAX code 204) /
 * NETWORK_LOAD_FAILED with the error; either way the load ends with onDismissed.
 */
class BannerAdListener(private val session: AdSession, private val visitor: CompositeVisitor) : MaxAdViewAdListener {
    override fun onAdLoaded(ad: MaxAd) {
        session.loaded = true
        visitor.onDismissed(session)
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        // Only code 204 counts as no fill; every other MaxError code is a load failure.
        session.sourceFormat = if (error.code == 204) AdShowError.NETWORK_NO_FILL else AdShowError.NETWORK_LOAD_FAILED
        // A null message becomes an empty string, and the MaxError itself is kept inside the
        // ApplovinError.
        session.error = ApplovinError(error.message ?: "", error)
        visitor.onDismissed(session)
    }

    override fun onAdClicked(ad: MaxAd) = visitor.onClicked(session)

    /**
     * Display, hide, display failure, expand and collapse are ignored: for a banner, only loading
     * and clicks are reported.
     */
    override fun onAdDisplayed(ad: MaxAd) {}

    override fun onAdHidden(ad: MaxAd) {}

    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {}

    override fun onAdExpanded(ad: MaxAd) {}

    override fun onAdCollapsed(ad: MaxAd) {}
}
