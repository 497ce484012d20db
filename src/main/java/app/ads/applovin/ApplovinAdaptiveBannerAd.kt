/*
 * Reuses the MAX banner of ApplovinBannerAd, marks only its view as adaptive, and reports the
 * adaptive banner type.
 */
package app.ads.applovin

import ads.inline.AdProvider2
import android.app.Activity
import com.android.haki.ads.base.AdType
import com.applovin.mediation.ads.MaxAdView

/** MAX adaptive banner. */
class ApplovinAdaptiveBannerAd(adUnitId: String) : ApplovinBannerAd(adUnitId), AdProvider2 {
    override fun type(): AdType = AdType.BANNER_ADAPTIVE

    /**
     * All other view set-up stays the parent's; only the extra parameter is added.
     */
    override fun createAdView(activity: Activity): MaxAdView =
        super.createAdView(activity).apply { setExtraParameter("adaptive_banner", "true") }
}
