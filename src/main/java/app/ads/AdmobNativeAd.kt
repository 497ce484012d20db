/*
 * Loads and presents AdMob native ads. loadAd asks an AdLoader built on the application context
 * for a native ad with the request's options. Success stores the NativeAd as the source, hooks up
 * RevenueListener and calls visitor.onDismissed, and failure sets sourceFormat and error before
 * the same call. createView later wraps that NativeAd in a NativeAdView around the inflated
 * layout.
 */
package app.ads

import ads.inline.AdSession
import ads.inline.AdShowError
import ads.inline.AdmobError
import ads.inline.CompositeVisitor
import ads.inline.InlineAdBase
import ads.inline.NativeAdProvider
import ads.inline.NativeViewHolder
import ads.inline.RevenueListener
import ads.inline.AdRequest2
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.core.view.doOnDetach
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.Network
import com.android.haki.system.AppContext
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.magicfluids.jaltarex.livewallpaper.R

/**
 * AdMob native ad: the loaded NativeAd is the session's source; the view is the request view's
 * native layout bound in a NativeAdView. The NativeAd is destroyed when that view is detached.
 */
class AdmobNativeAd(unitId: String) : InlineAdBase(unitId), NativeAdProvider {

    override fun type(): AdType = AdType.NATIVE

    override fun getNetwork(): Network = Network.ADMOB

    override fun loadAd(request: AdRequest2, visitor: CompositeVisitor) {
        val session = AdSession(this, visitor).apply { adRequest = request }
        AdLoader.Builder(AppContext.application(), unitId)
            .forNativeAd { nativeAd ->
                session.loaded = true
                session.source = nativeAd
                nativeAd.setOnPaidEventListener(RevenueListener(session))
                visitor.onDismissed(session)
            }
            .withAdListener(object : AdListener() {
                override fun onAdFailedToLoad(error: LoadAdError) {
                    // Code 3 is AdMob's no-fill code.
                    session.sourceFormat = if (error.code == AdRequest.ERROR_CODE_NO_FILL) AdShowError.NETWORK_NO_FILL else AdShowError.NETWORK_LOAD_FAILED
                    session.error = AdmobError(error.message, error)
                    visitor.onDismissed(session)
                }

                // Impressions go to the session and clicks go to the visitor, both through the
                // load listener.
                override fun onAdImpression() = session.onImpression()

                override fun onAdClicked() = visitor.onClicked(session)
            })
            .withNativeAdOptions(request.options)
            .build()
            .loadAd(AdRequest.Builder().build())
    }

    override fun createView(adActivity: Activity, adSession: AdSession): View {
        val nativeAd = adSession.source as NativeAd
        // The request view's nativeLayout wins; when the request, its view or the layout is
        // missing, haki_native_small_001 is used.
        val layout = adSession.adRequest?.adView?.nativeLayout ?: R.layout.haki_native_small_001
        val adView = NativeAdView(adActivity)
        // With attach set to true, inflate returns adView itself, now holding the layout, and
        // NativeViewHolder looks up its views in that.
        val holder = NativeViewHolder(LayoutInflater.from(adActivity).inflate(layout, adView, true))
        adView.setHeadlineView(holder.titleView)
        adView.setBodyView(holder.bodyView)
        adView.setCallToActionView(holder.buttonView)
        adView.setIconView(holder.iconView)
        adView.setMediaView(holder.mediaView)
        // setNativeAd comes after the asset views are set, so the ad's content is bound to those
        // views.
        adView.setNativeAd(nativeAd)
        adView.doOnDetach { ActionDispatcher(0, this, nativeAd).invoke(it) }
        return adView
    }
}
