/*
 * Fullscreen FallbackAd whose primary and fallback are AdLoaders, logging under the HakiFullscreen
 * tag.
 */
package app.ads.fallback

import ads.inline.AdLoader
import app.analytics2.TagProperty
import timber.log.Timber

abstract class FullscreenFallbackAd(unit: AdLoader, fallback: AdLoader?) : FallbackAd(unit, fallback), AdLoader {
    final override val logger: Timber.Tree by TagProperty("HakiFullscreen")
}
