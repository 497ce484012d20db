/*
 * Loads a MAX app-open ad into a fresh AdSession and later shows it from that session. loadAd
 * wires a MaxFullscreenListener and a RevenueListener; the listener stores the ad as the session's
 * source once it loads. show needs that stored source, so a session can only be shown after its
 * load succeeded.
 */
package app.ads.applovin

import ads.inline.AdRequest2
import ads.inline.AdSession
import ads.inline.AdSource
import ads.inline.CompositeVisitor
import ads.inline.FullscreenAdBase
import ads.inline.RevenueListener
import android.app.Activity
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.Network
import com.android.haki.system.AppContext
import com.applovin.mediation.ads.MaxAppOpenAd

/** MAX app-open ad: the loaded MaxAppOpenAd is the session's source. */
class ApplovinAppOpenAd(unitId: String) : FullscreenAdBase(unitId), AdSource {

    override fun type(): AdType = AdType.APP_OPEN

    override fun getNetwork(): Network = Network.APPLOVIN

    override fun loadAd(request: AdRequest2, visitor: CompositeVisitor) {
        val session = AdSession(this, visitor).apply { adRequest = request }
        // Built on the application context, so the ad holds no activity; an activity is given only
        // at show.
        val ad = MaxAppOpenAd(unitId, AppContext.application())
        ad.setListener(MaxFullscreenListener(session, ad))
        ad.setRevenueListener(RevenueListener(session))
        ad.loadAd()
    }

    /**
     * The as? cast gives null, and show does nothing, when the source is unset or is not a
     * MaxAppOpenAd, as after a failed load.
     */
    override fun show(activity: Activity, session: AdSession) {
        (session.source as? MaxAppOpenAd)?.showAd(activity)
    }
}
