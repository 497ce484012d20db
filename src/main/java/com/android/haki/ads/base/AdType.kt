/*
 * Groups the ad formats with predicates. Banners include the adaptive rectangle, inline means
 * native or any banner, and fullscreen means interstitial, app open or rewarded. EMPTY belongs to
 * no group, so it is neither inline nor fullscreen.
 */
package com.android.haki.ads.base

import ads.inline.EmptyAd
import androidx.annotation.Keep

/**
 * The ad formats. Inline formats (native and the banners) show in a HakiAdView; fullscreen formats
 * cover the screen. Names are read from the placements JSON and parcels, so keep them.
 */
@Keep
enum class AdType {
    EMPTY,
    NATIVE,
    BANNER,
    BANNER_ADAPTIVE,
    BANNER_ADAPTIVE_RECTANGLE,
    BANNER_COLLAPSIBLE_TOP,
    BANNER_COLLAPSIBLE_BOTTOM,
    INTERSTITIAL,
    APP_OPEN,
    REWARDED;

    val isNative: Boolean get() = this == NATIVE

    /**
     * BANNER_ADAPTIVE_RECTANGLE counts here through isBannerRectangle, so it is a rectangle, a
     * banner and therefore inline.
     */
    fun isBanner() = this == BANNER || this == BANNER_ADAPTIVE || isBannerRectangle() ||
            this == BANNER_COLLAPSIBLE_TOP || this == BANNER_COLLAPSIBLE_BOTTOM

    fun isBannerRectangle() = this == BANNER_ADAPTIVE_RECTANGLE

    fun isInline() = isNative || isBanner()

    fun isFullscreen() = this == INTERSTITIAL || this == APP_OPEN || this == REWARDED

    /** The provider that shows nothing, for a format with no unit. */
    fun emptyAd(): EmptyAd = EmptyAd("No ad unit for $this")
}
