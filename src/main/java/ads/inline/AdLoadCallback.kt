package ads.inline

import android.app.Activity
import androidx.core.view.doOnAttach
import androidx.core.view.doOnDetach
import com.android.haki.ads.base.HakiAdView
import common.AdUtils
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import app.analytics2.logDebugTo
import app.analytics2.logInfoTo
import app.analytics2.logVerboseTo

/**
 * Completion callback for an inline ad slot. It ties the session to this request, view and
 * listener, and calls onCompleted once in either branch.
 */
class AdLoadCallback(
    private val ad: InlineAdBase,
    private val request: AdRequest2,
    private val adView: HakiAdView,
    private val listener: SessionListener,
    private val onCompleted: (AdSession) -> Unit,
    private val activity: Activity,
    private val slotRef: Ref.ObjectRef<AdSlot?>,
) : (AdSession) -> Unit {
    override fun invoke(session: AdSession) {
        logDebugTo("Ad đã load xong", ad.log)
        session.adRequest = request
        session.view = adView
        AdUtils.addListener(session.rootListener, listener)

        // Only a loaded session gets a view; shown is set before onCompleted runs.
        if (session.loaded) {
            val viewContentAd = ad.createView(activity, session)
            viewContentAd.doOnAttach { LambdaDispatcher(viewContentAd, 0).invoke(it) }
            // The session lets go of the host view once the ad view leaves the window.
            viewContentAd.doOnDetach { session.view = null }

            val slot = slotRef.element

            if (ad.type().isNative) {
                // Native ads put the slot back in the pool 15 seconds out, so another view can show
                // it; once this view is attached (the ad is on screen) that job is cancelled.
                val putBackJob = ad.putAdSlotAfter(slot!!, 15.toDuration(DurationUnit.SECONDS))
                viewContentAd.doOnAttach { putBackJob.cancel() }
            }

            adView.attachView(viewContentAd)

            session.shown = true
            logDebugTo("AdView đã được inflate và hiển thị lên UI $viewContentAd", ad.log)
            onCompleted(session)
        } else {
            // When a native ad times out, the slot goes back to the pool at once.
            if (session.sourceFormat == AdShowError.TIMEOUT && ad.type().isNative) {
                ad.putAdSlotAfter(slotRef.element!!, 0.toDuration(DurationUnit.SECONDS))
            }
            logVerboseTo("load ad thất bại, kết thúc tiến trình $session", ad.log)
            logInfoTo("load thất bại: ${session.sourceFormat}", ad.log)
            onCompleted(session)
        }
    }
}
