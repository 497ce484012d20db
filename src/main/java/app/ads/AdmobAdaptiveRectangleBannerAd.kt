/*
 * Reuses AdmobBannerAd's loading and view; only adSize changes, to the inline adaptive size for
 * the current orientation at the width getAdWidth gives for the request's adView, and type()
 * reports the rectangle kind.
 */
package app.ads

import ads.inline.AdRequest2
import ads.inline.AdSourceProvider
import android.content.Context
import app.tasks.getAdWidth
import com.android.haki.ads.base.AdType
import com.google.android.gms.ads.AdSize

/** AdMob inline adaptive banner (the rectangle), as wide as the request's view. */
class AdmobAdaptiveRectangleBannerAd(unitId: String) : AdmobBannerAd(unitId), AdSourceProvider {
    override fun type(): AdType = AdType.BANNER_ADAPTIVE_RECTANGLE

    override fun adSize(context: Context, request: AdRequest2): AdSize =
        AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(context, getAdWidth(context, request.adView))
}
