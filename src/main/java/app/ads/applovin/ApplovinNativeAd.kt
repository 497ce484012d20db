/*
 * Loads an AppLovin native ad through a MaxNativeAdLoader and builds its view later for a given
 * activity. loadAd wires a revenue listener and a NativeAdListener that is given the session and
 * the loader. createView then reads the loader from session.extras["nativeAdLoader"] and the ad
 * from session.source, so both must be filled before it runs. The rendered view reports an
 * impression when it attaches and destroys the ad when it detaches.
 */
package app.ads.applovin

import android.app.Activity
import android.view.View
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.Network
import com.android.haki.system.AppContext
import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.magicfluids.jaltarex.livewallpaper.R
import ads.inline.AdRequest2
import ads.inline.AdSession
import ads.inline.CompositeVisitor
import ads.inline.InlineAdBase
import ads.inline.NativeAdProvider
import ads.inline.RevenueListener

class ApplovinNativeAd(adUnitId: String) :
  InlineAdBase(adUnitId),
  NativeAdProvider {

  override fun loadAd(request: AdRequest2, visitor: CompositeVisitor) {
    val session = AdSession(this, visitor).apply {
      adRequest = request
    }
    // Uses the application context, so loading needs no activity; an activity is only needed in
    // createView.
    val context = AppContext.application()
    val nativeAdLoader = MaxNativeAdLoader(unitId, context)

    nativeAdLoader.setRevenueListener(RevenueListener(session))
    nativeAdLoader.setNativeAdListener(
      NativeAdListener(
        session,
        nativeAdLoader,
        visitor
      )
    )
    nativeAdLoader.loadAd()
  }

  override fun createView(activity: Activity, session: AdSession): View {
    // Both casts throw unless the loader is stored under this key and the loaded MaxAd is the
    // session source.
    val nativeAdLoader = session.extras["nativeAdLoader"] as MaxNativeAdLoader
    val maxAd = session.source as MaxAd
    val adManagerRequest = session.adRequest
    val adView = adManagerRequest?.adView

    // Falls back to haki_native_small_001 when there is no request or the request has no ad view.
    val nativeLayoutId = when {
      adManagerRequest != null && adView != null -> adView.nativeLayout
      else -> R.layout.haki_native_small_001
    }

    // The layout must contain these view ids for the title, body, icon, media, options and button
    // to be filled in.
    val binder = MaxNativeAdViewBinder.Builder(nativeLayoutId)
      .setTitleTextViewId(R.id.haki_ad_native_title)
      .setBodyTextViewId(R.id.haki_ad_native_body)
      .setIconImageViewId(R.id.haki_ad_native_icon)
      .setMediaContentViewGroupId(R.id.haki_ad_native_media)
      .setOptionsContentViewGroupId(R.id.haki_ad_native_options)
      .setCallToActionButtonId(R.id.haki_ad_native_button)
      .build()

    val nativeAdView = MaxNativeAdView(binder, activity)
    nativeAdView.renderCustomNativeAdView(maxAd.getNativeAd())

    nativeAdLoader.render(nativeAdView, maxAd)

    // The impression goes through session.onImpression when the view attaches, not at load time.
    nativeAdView.doOnAttach { session.onImpression() }
    // Release the loaded ad together with its view
    nativeAdView.doOnDetach { nativeAdLoader.destroy(maxAd) }

    return nativeAdView
  }

  override fun type(): AdType = AdType.NATIVE

  override fun getNetwork(): Network = Network.APPLOVIN

  companion object {
    const val TYPE_ID = 0
  }
}
