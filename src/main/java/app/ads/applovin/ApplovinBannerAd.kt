/*
 * Loads an AppLovin banner and reports its events to a CompositeVisitor through an AdSession.
 * loadAd finds an activity, builds the MaxAdView, stores it as session.source, wires the listeners
 * and starts the load. createView later returns that stored view, so loadAd must run on the
 * session first.
 */
package app.ads.applovin

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.doOnAttach
import app.analytics.observers.PluginHost
import app.tasks.findActivity
import com.android.haki.ads.base.AdType
import com.android.haki.ads.base.Network
import com.applovin.mediation.ads.MaxAdView
import com.magicfluids.jaltarex.livewallpaper.R
import ads.inline.AdRequest2
import ads.inline.AdSession
import ads.inline.AdShowError
import ads.inline.BannerAdProvider
import ads.inline.CompositeVisitor
import ads.inline.InlineAdBase
import ads.inline.RevenueListener

open class ApplovinBannerAd(adUnitId: String) :
  InlineAdBase(adUnitId),
  BannerAdProvider {

  final override fun getNetwork(): Network = Network.APPLOVIN

  /**
   * Open so subclasses can change how the view is built; the width fills the parent and the height
   * comes from the banner_height dimension.
   */
  open fun createAdView(activity: Activity): MaxAdView {
    val adView = MaxAdView(unitId, activity).apply {
      val height = resources.getDimensionPixelSize(R.dimen.banner_height)
      layoutParams = FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT,
        height
      )
    }
    return adView
  }

  final override fun loadAd(request: AdRequest2, visitor: CompositeVisitor) {
    val session = AdSession(this, visitor).apply {
      adRequest = request
    }
    // Prefer the activity hosting the ad view, fall back to the current one
    val ctx = request.adView?.context
    // Takes the activity from the request view's context first, and only if that gives null uses
    // PluginHost.currentActivity.
    val activity = (if (ctx != null) ctx.findActivity() else null)
      ?: PluginHost.currentActivity

    // No view can be built without an activity, so the session is flagged ACTIVITY_KILLED and the
    // visitor is told it was dismissed, with no load attempted.
    if (activity == null) {
      session.sourceFormat = AdShowError.ACTIVITY_KILLED
      visitor.onDismissed(session)
      return
    }

    val adView = createAdView(activity)
    session.source = adView

    // The impression is counted when the view attaches to a window, not when the load finishes.
    adView.doOnAttach { visitor.onImpression(session) }
    adView.setListener(BannerAdListener(session, visitor))
    adView.setRevenueListener(RevenueListener(session))
    adView.loadAd()
  }

  final override fun createView(adActivity: Activity, session: AdSession): View {
    // The cast only holds when session.source is the MaxAdView that loadAd stored.
    return session.source as View
  }

  override fun type(): AdType = AdType.BANNER

  companion object {
    const val TYPE_ID = 0
  }
}
