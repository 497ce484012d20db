/*
 * Base of the AdMob banner kinds: loadAd builds one AdView per request, sizes it with adSize,
 * loads it with adRequest, and reports through BannerLoadCallback. Subclasses change only those
 * two hooks and type(), and createView later returns that same AdView.
 */
package app.ads

import ads.inline.AdRequest2
import ads.inline.AdSession
import ads.inline.AdShowError
import ads.inline.BannerAdProvider
import ads.inline.CompositeVisitor
import ads.inline.InlineAdBase
import ads.inline.RevenueListener
import android.app.Activity
import android.content.Context
import android.view.View
import app.analytics.observers.PluginHost
import app.tasks.findActivity
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.Network
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/**
 * AdMob banner: an AdView loaded for the request's view; the loaded AdView is the session's source
 * and the view shown.
 */
open class AdmobBannerAd(unitId: String) : InlineAdBase(unitId), BannerAdProvider {

    override fun type(): AdType = AdType.BANNER

    override fun getNetwork(): Network = Network.ADMOB

    open fun adSize(context: Context, request: AdRequest2): AdSize = AdSize.BANNER

    open fun adRequest(): AdRequest = AdRequest.Builder().build()

    override fun loadAd(request: AdRequest2, visitor: CompositeVisitor) {
        val session = AdSession(this, visitor).apply { adRequest = request }
        // The activity comes from the request view's context, and otherwise from
        // PluginHost.currentActivity; both can be missing.
        val activity: Activity? = request.adView?.context?.findActivity() ?: PluginHost.currentActivity
        // A banner is built on an activity; without one the load ends at once.
        if (activity == null) {
            session.sourceFormat = AdShowError.ACTIVITY_KILLED
            visitor.onDismissed(session)
            return
        }
        val adView = AdView(activity)
        adView.setAdUnitId(unitId)
        adView.setAdSize(adSize(activity, request))
        // source is set before the load finishes, so even a session whose load failed holds the
        // AdView.
        session.source = adView
        adView.setAdListener(BannerLoadCallback(session, visitor))
        adView.setOnPaidEventListener(RevenueListener(session))
        adView.loadAd(adRequest())
    }

    /**
     * The cast needs a session that this provider's loadAd filled.
     */
    override fun createView(adActivity: Activity, adSession: AdSession): View = adSession.source as View
}
