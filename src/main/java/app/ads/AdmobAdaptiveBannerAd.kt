/*
 * Keeps AdmobBannerAd's loading and view, and replaces only the size: an anchored adaptive size
 * for the current orientation, at the width getAdWidth gives for the request's adView.
 */
package app.ads

import ads.inline.AdProvider2
import ads.inline.AdRequest2
import android.content.Context
import app.tasks.getAdWidth
import com.android.haki.ads.base.AdType
import com.google.android.gms.ads.AdSize

/** AdMob anchored adaptive banner, as wide as the request's view. */
class AdmobAdaptiveBannerAd(unitId: String) : AdmobBannerAd(unitId), AdProvider2 {
    override fun type(): AdType = AdType.BANNER_ADAPTIVE

    override fun adSize(context: Context, request: AdRequest2): AdSize =
        AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, getAdWidth(context, request.adView))
}
