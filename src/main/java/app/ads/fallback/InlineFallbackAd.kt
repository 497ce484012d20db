/*
 * Inline FallbackAd for banner providers, logging its show and fallback steps under the HakiInline
 * tag.
 */
package app.ads.fallback

import ads.inline.BannerAdProvider
import app.analytics2.TagProperty
import timber.log.Timber

abstract class InlineFallbackAd(unit: BannerAdProvider, fallback: BannerAdProvider?) : FallbackAd(unit, fallback), BannerAdProvider {
    final override val logger: Timber.Tree by TagProperty("HakiInline")
}
