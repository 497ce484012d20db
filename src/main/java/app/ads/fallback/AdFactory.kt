/*
 * Maps a network and ad type to a concrete provider for one unit id, and keeps each provider in
 * the shared AdDisplayManager cache so repeated requests get the instance already stored. A null
 * unit id returns the type's empty ad right away and skips the cache. Both networks handle every
 * AdType, and EMPTY yields the empty ad in either branch. The companion createAd does not use this
 * class; it forwards to AdDisplayManager.
 */
package app.ads.fallback

import app.ads.AdmobAdaptiveBannerAd
import app.ads.AdmobAdaptiveRectangleBannerAd
import app.ads.AdmobAppOpenAd
import app.ads.AdmobBannerAd
import app.ads.AdmobCollapsibleBannerAd
import app.ads.AdmobNativeAd
import app.ads.InterstitialProvider
import app.ads.RewardedProvider
import app.ads.applovin.ApplovinAdaptiveBannerAd
import app.ads.applovin.ApplovinAdaptiveRectangleBannerAd
import app.ads.applovin.ApplovinAppOpenAd
import app.ads.applovin.ApplovinBannerAd
import app.ads.applovin.ApplovinCollapsibleBannerAd
import app.ads.applovin.ApplovinInterstitialAd
import app.ads.applovin.ApplovinNativeAd
import app.ads.applovin.ApplovinRewardedAd
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.Network
import ads.inline.AdProvider

class AdFactory(val adFactories: List<AdFactoryEntry> = emptyList()) {

    private val log by AdDisplayManager.logProperty

    /**
     * Tries the cache first and builds a provider only on a miss, so at most one provider is
     * stored per network, type and unit combination.
     */
    fun createAd(network: Network, adType: AdType, unitId: String?): AdProvider {
        log.d("create ad $network $adType $unitId")
        if (unitId == null) {
            log.e("unitId is null")
            // This result is never written to the cache, because there is no unit id to build a
            // key from.
            return adType.emptyAd()
        }
        val adCache = AdDisplayManager.adCache
        // For example, if the enums print their names, network ADMOB, type BANNER and unit "u1"
        // give the key "ADMOB_BANNER_u1".
        val cacheKey = "${network}_${adType}_${unitId}"
        val result = adCache[cacheKey]
        // A cache hit is returned without any check that it still suits the caller.
        if (result != null) return result

        val created = when (network) {
            Network.ADMOB -> {
                when (adType) {
                    AdType.BANNER -> AdmobBannerAd(unitId)
                    AdType.BANNER_ADAPTIVE -> AdmobAdaptiveBannerAd(unitId)
                    // The AdMob collapsible banner receives the AdType, which tells it whether to
                    // collapse at the top or the bottom.
                    AdType.BANNER_COLLAPSIBLE_TOP -> AdmobCollapsibleBannerAd(unitId, adType)
                    AdType.BANNER_COLLAPSIBLE_BOTTOM -> AdmobCollapsibleBannerAd(unitId, adType)
                    AdType.BANNER_ADAPTIVE_RECTANGLE -> AdmobAdaptiveRectangleBannerAd(unitId)
                    AdType.NATIVE -> AdmobNativeAd(unitId)
                    AdType.INTERSTITIAL -> InterstitialProvider(unitId)
                    AdType.APP_OPEN -> AdmobAppOpenAd(unitId)
                    AdType.REWARDED -> RewardedProvider(unitId)
                    AdType.EMPTY -> adType.emptyAd()
                }
            }
            Network.APPLOVIN -> {
                when (adType) {
                    AdType.BANNER -> ApplovinBannerAd(unitId)
                    AdType.BANNER_ADAPTIVE -> ApplovinAdaptiveBannerAd(unitId)
                    // The AppLovin collapsible banner gets only the unit id, so its top and bottom
                    // forms differ only by their cache keys.
                    AdType.BANNER_COLLAPSIBLE_TOP -> ApplovinCollapsibleBannerAd(unitId)
                    AdType.BANNER_COLLAPSIBLE_BOTTOM -> ApplovinCollapsibleBannerAd(unitId)
                    AdType.BANNER_ADAPTIVE_RECTANGLE -> ApplovinAdaptiveRectangleBannerAd(unitId)
                    AdType.NATIVE -> ApplovinNativeAd(unitId)
                    AdType.INTERSTITIAL -> ApplovinInterstitialAd(unitId)
                    AdType.APP_OPEN -> ApplovinAppOpenAd(unitId)
                    AdType.REWARDED -> ApplovinRewardedAd(unitId)
                    AdType.EMPTY -> adType.emptyAd()
                }
            }
        }
        // Empty ads built from the EMPTY branches are also stored under their key.
        adCache[cacheKey] = created
        return created
    }

    companion object {
        /** The shared cache's provider for network, type and unit (see AdDisplayManager). */
        fun createAd(network: Network, adType: AdType, unitId: String?): AdProvider =
            AdDisplayManager.createAd(network, adType, unitId)
    }
}
