/*
 * Shared by the MAX interstitial, rewarded and app-open classes, with one instance per load
 * carrying the session and the ad object. On load it fills in the session: the source and loaded
 * flag, or the error. Every later event goes to whatever rootListener the session holds at that
 * moment, and is skipped when there is none.
 */
package app.ads.applovin

import ads.inline.AdSession
import ads.inline.AdShowError
import ads.inline.ApplovinError
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener

/**
 * Events of a MAX fullscreen ad for one session, told to the session's root listener in the
 * session vocabulary: loaded or not (onDismissed), shown (onFailed), closed (onLoadSuccess), a
 * failed show (onLoadStart), the reward (onReady).
 */
class MaxFullscreenListener(private val session: AdSession, private val source: Any) : MaxRewardedAdListener {
    override fun onAdLoaded(ad: MaxAd) {
        session.loaded = true
        // source is set only here, on success; the ad classes' show reads it, so a failed load
        // leaves nothing to show.
        session.source = source
        session.rootListener?.onDismissed(session)
    }

    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
        session.sourceFormat = if (error.code == 204) AdShowError.NETWORK_NO_FILL else AdShowError.NETWORK_LOAD_FAILED
        session.error = ApplovinError(error.message ?: "", error)
        session.rootListener?.onDismissed(session)
    }

    override fun onAdDisplayed(ad: MaxAd) {
        // The root listener hears of the display before the session counts its impression.
        session.rootListener?.onFailed(session)
        session.onImpression()
    }

    override fun onAdHidden(ad: MaxAd) {
        session.rootListener?.onLoadSuccess(session)
    }

    override fun onAdClicked(ad: MaxAd) {
        session.rootListener?.onClicked(session)
    }

    /**
     * Unlike a load failure, a failed display's MaxError is not stored on the session.
     */
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
        session.rootListener?.onLoadStart(session)
    }

    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
        session.rootListener?.onReady(session)
    }
}
