/*
 * Builds a MAX MREC view of a fixed 300 by 250 dp in place of the parent's banner view, and
 * reports the adaptive-rectangle type.
 */
package app.ads.applovin

import ads.inline.AdSourceProvider
import android.app.Activity
import android.widget.FrameLayout
import com.android.haki.ads.base.AdType
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.ads.MaxAdView

/** MAX medium rectangle (300 x 250 dp). */
class ApplovinAdaptiveRectangleBannerAd(adUnitId: String) : ApplovinBannerAd(adUnitId), AdSourceProvider {
    override fun type(): AdType = AdType.BANNER_ADAPTIVE_RECTANGLE

    override fun createAdView(activity: Activity): MaxAdView =
        MaxAdView(unitId, MaxAdFormat.MREC, activity).apply {
            // Converts dp to pixels: at density 2.75 this gives 825 by 687 px, because toInt drops
            // the .5 of 687.5.
            layoutParams = FrameLayout.LayoutParams(
                (300 * resources.displayMetrics.density).toInt(),
                (250 * resources.displayMetrics.density).toInt()
            )
        }
}
