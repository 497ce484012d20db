/*
 * Puts MAX rewarded ads on the same flow as the interstitial. loadAd ties a new session to the ad
 * through MaxFullscreenListener, whose onUserRewarded reports the reward. show plays the ad stored
 * as the session's source.
 */
package app.ads.applovin

import ads.inline.AdRequest2
import ads.inline.AdSession
import ads.inline.CompositeVisitor
import ads.inline.FullscreenAdBase
import ads.inline.RevenueListener
import ads.inline.RewardedAdProvider
import android.app.Activity
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.Network
import com.android.haki.system.AppContext
import com.applovin.mediation.ads.MaxRewardedAd

/** MAX rewarded ad: the loaded MaxRewardedAd is the session's source. */
class ApplovinRewardedAd(unitId: String) : FullscreenAdBase(unitId), RewardedAdProvider {

    override fun type(): AdType = AdType.REWARDED

    override fun getNetwork(): Network = Network.APPLOVIN

    override fun loadAd(request: AdRequest2, visitor: CompositeVisitor) {
        val session = AdSession(this, visitor).apply { adRequest = request }
        // Uses getInstance, not a constructor: MAX keeps one rewarded object per unit id, so each
        // load's setListener replaces the listener a previous load set.
        val ad = MaxRewardedAd.getInstance(unitId, AppContext.application())
        ad.setListener(MaxFullscreenListener(session, ad))
        ad.setRevenueListener(RevenueListener(session))
        ad.loadAd()
    }

    override fun show(activity: Activity, session: AdSession) {
        (session.source as? MaxRewardedAd)?.showAd(activity)
    }
}
