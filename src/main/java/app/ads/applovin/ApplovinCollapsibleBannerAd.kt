/*
 * Reuses ApplovinBannerAd's plain MAX banner unchanged and only reports the collapsible-bottom
 * type.
 */
package app.ads.applovin

import ads.inline.AdNetworkProvider
import com.android.haki.ads.base.AdType

/** MAX has no collapsible banner: the top and bottom placements show its plain banner. */
class ApplovinCollapsibleBannerAd(adUnitId: String) : ApplovinBannerAd(adUnitId), AdNetworkProvider {
    override fun type(): AdType = AdType.BANNER_COLLAPSIBLE_BOTTOM
}
