/*
 * Loads and shows an AdMob app-open ad. loadAd creates an AdSession tied to the visitor and loads
 * the ad on the application context; on either outcome it hands the session to
 * visitor.onDismissed, with loaded and source set on success, or sourceFormat and error set on
 * failure. show later takes that session, and CheckBoxBinding and RevenueListener relay its show
 * and paid events.
 */
package app.ads

import ads.inline.AdRequest2
import ads.inline.AdSession
import ads.inline.AdShowError
import ads.inline.AdSource
import ads.inline.AdmobError
import ads.inline.CompositeVisitor
import ads.inline.FullscreenAdBase
import ads.inline.RevenueListener
import android.app.Activity
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.Network
import com.android.haki.system.AppContext
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

/** AdMob app-open ad, loaded and shown like the interstitial. */
class AdmobAppOpenAd(unitId: String) : FullscreenAdBase(unitId), AdSource {

    override fun type(): AdType = AdType.APP_OPEN

    override fun getNetwork(): Network = Network.ADMOB

    override fun loadAd(request: AdRequest2, visitor: CompositeVisitor) {
        val session = AdSession(this, visitor).apply { adRequest = request }
        AppOpenAd.load(AppContext.application(), unitId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                session.loaded = true
                session.source = ad
                visitor.onDismissed(session)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                // Code 3 is AdMob's no-fill code.
                session.sourceFormat = if (error.code == AdRequest.ERROR_CODE_NO_FILL) AdShowError.NETWORK_NO_FILL else AdShowError.NETWORK_LOAD_FAILED
                session.error = AdmobError(error.message, error)
                visitor.onDismissed(session)
            }
        })
    }

    override fun show(activity: Activity, session: AdSession) {
        // A session that never loaded has no AppOpenAd as its source, so show does nothing and no
        // callback fires.
        val ad = session.source as? AppOpenAd ?: return
        // The callbacks are attached before show, so they are in place for the first show events.
        ad.setFullScreenContentCallback(CheckBoxBinding(this, session))
        ad.setOnPaidEventListener(RevenueListener(session))
        ad.show(activity)
    }
}
