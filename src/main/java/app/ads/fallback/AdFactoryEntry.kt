/*
 * Groups the nine per-format wrappers of one network, so callers pick a provider by format after
 * choosing the network.
 */
package app.ads.fallback

import com.android.haki.ads.base.Network

/**
 * The default providers of one network, one per format, each a wrapper whose provider is the
 * network's default unit and whose loader is its fallback (HakiApplication.createAdFactory).
 */
class AdFactoryEntry(val network: Network) {
    /**
     * These are lateinit: every field must be assigned before it is read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var interstitial: InterstitialAdWrapper
    lateinit var rewarded: RewardedAdWrapper
    lateinit var appOpen: AppOpenAdWrapper
    lateinit var banner: BannerAdWrapper
    lateinit var bannerAdaptive: BannerAdaptiveAdWrapper
    lateinit var bannerAdaptiveRectangle: BannerAdaptiveRectangleAdWrapper
    lateinit var bannerCollapsibleBottom: BannerCollapsibleAdWrapper
    lateinit var bannerCollapsibleTop: BannerCollapsibleAdWrapper
    lateinit var native: NativeAdWrapper

    /**
     * Prints only the network, not the wrappers.
     */
    override fun toString() = "AdFactoryEntry($network)"
}
