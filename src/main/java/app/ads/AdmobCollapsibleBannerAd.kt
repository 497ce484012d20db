/*
 * A collapsible AdMob banner: it has the anchored adaptive size, and its request carries a
 * collapsible extra for AdMobAdapter. type() returns the AdType given at construction.
 */
package app.ads

import ads.inline.AdNetworkProvider
import ads.inline.AdRequest2
import android.content.Context
import android.os.Bundle
import app.tasks.getAdWidth
import com.android.haki.ads.base.AdType
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize

/** AdMob collapsible banner; adType (top or bottom) says which edge it collapses to. */
class AdmobCollapsibleBannerAd(unitId: String, private val adType: AdType) : AdmobBannerAd(unitId), AdNetworkProvider {
    override fun type(): AdType = adType

    override fun adSize(context: Context, request: AdRequest2): AdSize =
        AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, getAdWidth(context, request.adView))

    override fun adRequest(): AdRequest {
        val extras = Bundle()
        // Any adType other than BANNER_COLLAPSIBLE_TOP, including the non-collapsible kinds, sends
        // "bottom".
        extras.putString("collapsible", if (adType == AdType.BANNER_COLLAPSIBLE_TOP) "top" else "bottom")
        return AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter::class.java, extras).build()
    }
}
