package ads.inline

import android.app.Activity
import collection.addElement
import com.android.haki.ads.base.HakiAdView
import com.bumptech.glide.e_2
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import logging.logDebugTo
import logging.logInfoTo
import logging.logVerboseTo
import view.SessionLambdaDispatcher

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
        session.rootListener.addElement(listener)

        // Only a loaded session gets a view; shown is set before onCompleted runs.
        if (session.loaded) {
            val viewContentAd = ad.createView(activity, session)
            e_2.t(viewContentAd, LambdaDispatcher(viewContentAd, 0))
            e_2.v(viewContentAd, SessionLambdaDispatcher(session, 1))

            val slot = slotRef.element

            if (ad.type().isNative) {
                // Native ads schedule another load of the same slot 15 seconds out, and the
                // returned job is wrapped together with the view.
                val loadJob = ad.scheduleLoad(slot, 15.toDuration(DurationUnit.SECONDS))
                e_2.t(viewContentAd, JobLambdaDispatcher(loadJob, 0))
            }

            adView.attachView(viewContentAd)

            session.shown = true
            logDebugTo("AdView đã được inflate và hiển thị lên UI $viewContentAd", ad.log)
            onCompleted(session)
        } else {
            // When a native ad times out, a reload of the slot is scheduled with no delay.
            if (session.sourceFormat == AdShowError.TIMEOUT && ad.type().isNative) {
                ad.scheduleLoad(slotRef.element, 0.toDuration(DurationUnit.SECONDS))
            }
            logVerboseTo("load ad thất bại, kết thúc tiến trình $session", ad.log)
            logInfoTo("load thất bại: ${session.sourceFormat}", ad.log)
            onCompleted(session)
        }
    }
}
