/*
 * Adapts FullscreenFallbackAd and InlineFallbackAd to each ad format. Every wrapper passes its
 * primary provider and an optional fallback to the base class. It also implements the format's
 * provider interface, so it can be used wherever the plain provider is.
 */
package app.ads.fallback

import ads.inline.AdLoader
import ads.inline.AdNetworkProvider
import ads.inline.AdProvider
import ads.inline.AdProvider2
import ads.inline.AdSource
import ads.inline.AdSourceProvider
import ads.inline.BannerAdProvider
import ads.inline.InterstitialAdProvider
import ads.inline.NativeAdProvider
import ads.inline.RewardedAdProvider

// One wrapper per format: ad is shown first; loader (may be null) is shown once when ad is not.

class InterstitialAdWrapper(ad: InterstitialAdProvider, loader: AdProvider?) :
    FullscreenFallbackAd(ad, loader as AdLoader?), InterstitialAdProvider

/**
 * The as casts let null through, but throw ClassCastException at construction if a fullscreen
 * loader is not an AdLoader.
 */
class RewardedAdWrapper(ad: RewardedAdProvider, loader: AdProvider?) :
    FullscreenFallbackAd(ad, loader as AdLoader?), RewardedAdProvider

class AppOpenAdWrapper(ad: AdSource, loader: AdProvider?) :
    FullscreenFallbackAd(ad, loader as AdLoader?), AdSource

/**
 * Inline wrappers cast the loader to BannerAdProvider instead, the native wrapper included.
 */
class BannerAdWrapper(ad: BannerAdProvider, loader: AdProvider?) :
    InlineFallbackAd(ad, loader as BannerAdProvider?), BannerAdProvider

class BannerAdaptiveAdWrapper(ad: AdProvider2, loader: AdProvider?) :
    InlineFallbackAd(ad, loader as BannerAdProvider?), AdProvider2

class BannerAdaptiveRectangleAdWrapper(ad: AdSourceProvider, loader: AdProvider?) :
    InlineFallbackAd(ad, loader as BannerAdProvider?), AdSourceProvider

class BannerCollapsibleAdWrapper(ad: AdNetworkProvider, loader: AdProvider?) :
    InlineFallbackAd(ad, loader as BannerAdProvider?), AdNetworkProvider

class NativeAdWrapper(ad: NativeAdProvider, loader: AdProvider?) :
    InlineFallbackAd(ad, loader as BannerAdProvider?), NativeAdProvider
