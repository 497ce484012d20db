/*
 * Shows a banner or native ad inside a HakiAdView, reusing a preloaded pool slot when a fresh one
 * exists. load() ends early with a failed session if the view or a live activity is missing.
 * Otherwise it picks a slot, shows a shimmer placeholder while that slot is still loading, and
 * waits up to the request timeout. The slot travels in a Ref shared with AdLoadCallback, which
 * also receives onCompleted.
 */
package ads.inline

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.analytics.observers.PluginHost
import app.analytics2.TagProperty
import app.analytics2.logDebugTo
import app.analytics2.logInfoTo
import app.coroutines.viewScope
import common.AdUtils
import app.tasks.findActivity
import app.tasks.isActivityAlive
import com.android.haki.ads.base.HakiAdView
import com.android.haki.view.ShimmerLayout
import com.magicfluids.jaltarex.livewallpaper.R
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.jvm.internal.Ref

abstract class InlineAdBase(unitId: String) :
    AdPoolBase(unitId), BannerAdProvider {

    /**
     * The base class logs through this open property, so pool messages from these instances use
     * this tag too.
     */
    final override val log: Timber.Tree by TagProperty("HakiInlineBase")

    final override fun load(
        context: Context?, request: AdRequest2, listener: SessionListener,
        onCompleted: (AdSession) -> Unit
    ) {
        val adView: HakiAdView? = request.adView
        // The request ends with SHOW_FAILED_NO_ADVIEW_CONTAINER before any slot is taken from the
        // pool.
        if (adView == null) {
            logInfoTo("AdView is null, can't show ad", log)
            return onCompleted(AdUtils.failedSession(this, request, AdShowError.SHOW_FAILED_NO_ADVIEW_CONTAINER))
        }
        //Find lifecycleOwner
        val foundActivity: Activity? = adView.context.findActivity() // context could be Application
            ?: context?.findActivity()

        // Lookup order is the view context, then the passed context, then
        // PluginHost.currentActivity, so a view built on an Application context can still resolve
        // an activity.
        val activity = foundActivity ?: PluginHost.currentActivity //fallback fail-safe

        // Check if it's alive.
        if (activity == null || !isActivityAlive(activity)) {
            // This also ends the request before the pool is touched, with ACTIVITY_KILLED.
            val reason = "activity đã bị huỷ,  không xử lí lần request này: $activity"
            logInfoTo(reason, log)
            return onCompleted(AdUtils.failedSession(this, request, AdShowError.ACTIVITY_KILLED))
        }

        adView.viewScope((activity as? LifecycleOwner)?.lifecycleScope).launch {
            trackAdView(this, adView)
        }

        logDebugTo("show activity: $activity, request: $request, listener: $listener", log)

        // Held in a Ref because AdLoadCallback receives the same holder and reads the chosen
        // slot from it.
        val slotRef = Ref.ObjectRef<AdSlot?>()
        slotRef.element = pollAdSlot()
        logDebugTo("Lấy ra slot chứa ad load sẵn ${slotRef.element}", log)
        //Nếu không có slot chứ ad sẵn, khởi tạo mới
        val polled = slotRef.element
        // pollAdSlot() has already purged stale slots, so this mainly covers an empty pool; a
        // stale polled slot is dropped, not returned to the pool.
        if (polled == null || !polled.isFresh()) {
            logDebugTo("slot load sẵn không hợp lệ, load ad mới. slot không hợp lệ: (${slotRef.element})", log)
            slotRef.element = AdSlot(this, request)
        }
        val slot = slotRef.element!!

        //Ad đang load, có adView nhúng, chưa được load
        if (slot.isLoading.get() && adView.adView == null && !request.isLoading) {
            // The placeholder shows only while the slot loads, the view has no ad and the request
            // is not marked loading. Rectangle banners, other banners and native ads each get
            // their own layout.
            val placeholderLayout = if (type().isBannerRectangle()) {
                R.layout.haki_banner_rectangle_placeholder_layout
            } else if (type().isBanner()) {
                R.layout.haki_banner_placeholder_layout
            } else {
                adView.nativeLayout
            }
            if (adView.adView == null) {  //Bắt đầu preview nhúng vào view
                adView.removeAllViews()
                // With attachToRoot true, inflate returns the ShimmerLayout itself, so the wrapper
                // holding the placeholder is what gets added.
                LayoutInflater.from(adView.context)
                    .inflate(
                        placeholderLayout,
                        ShimmerLayout(
                            adView.context
                        ).apply {
                            layoutParams = FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.WRAP_CONTENT
                            )
                            setShimmerDuration(2500)
                        }, true
                    ).let {
                        adView.addView(it)
                    }
            }
        }

        logDebugTo("Chờ Ad load xong hoặc timeout..", log)
        // AdLoadCallback gets slotRef so it can read which slot served this request.
        slot.awaitSession(
            request.timeout,
            AdLoadCallback(this, request, adView, listener, onCompleted, activity, slotRef)
        )
    }

    abstract fun createView(adActivity: Activity, adSession: AdSession): View
}
