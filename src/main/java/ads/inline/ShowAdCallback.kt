/*
 * Finishes a fullscreen load. It links the request to the session and chains SessionCallback onto
 * the session's listeners. On failure it dismisses the loading dialog and completes at once; on
 * success it shows the ad through owner.showAd().
 */
package ads.inline

import common.AdUtils
import android.app.Activity
import android.os.Handler
import android.os.Looper
import app.analytics2.logInfoTo
import app.analytics2.logVerboseTo
import kotlin.jvm.internal.Ref
import kotlin.time.Duration.Companion.seconds

class ShowAdCallback(
    val loadingSlotRef: Ref.ObjectRef<AdSlot?>,
    val owner: FullscreenAdBase,
    val request: AdRequest2,
    val listener: SessionListener,
    val onCompleted: (AdSession) -> Unit,
    val activity: Activity
) : (AdSession) -> Unit {

    override fun invoke(adSession: AdSession) {
        logInfoTo("show(): load xong, tiếp tục chờ dialog hiện đủ thời gian, slot: ${loadingSlotRef.element} -> $adSession",
            owner.log)
        adSession.adRequest = request
        // The caller's listener hears the show; once the ad closes (or fails to show) the request
        // completes through SessionCallback.
        val callback = AdUtils.addVisitor(listener, emptyArray(), SessionCallback(activity, onCompleted, adSession, 0))
        AdUtils.addListener(adSession.rootListener, callback)
        val loadingDialog = owner.adState
        if (!adSession.loaded) {
            logVerboseTo("load ad thất bại, kết thúc tiến trình $adSession", owner.log)
            logInfoTo("load thất bại: ${adSession.sourceFormat}", owner.log)
            // Only a timed-out load puts its slot straight back for a later request; slots from
            // other failures are not returned.
            if (adSession.sourceFormat == AdShowError.TIMEOUT) {
                owner.putAdSlotAfter(loadingSlotRef.element!!, 0.seconds)
            }
            loadingDialog.dismiss()
            onCompleted(adSession)
        } else {
            val show = { owner.showAd(activity, adSession) }
            // Keep the loading dialog visible for at least 400 ms
            val remaining = if (loadingDialog.dialog != null) {
                (400L - loadingDialog.time.elapsedNow().inWholeMilliseconds).coerceAtLeast(0L)
            } else {
                0L
            }
            // For example, a dialog that has been up 150 ms gives 250, so the show is posted to
            // the main looper 250 ms later; at 500 ms the value clamps to 0 and the ad shows at
            // once.
            if (remaining > 0L) {
                Handler(Looper.getMainLooper()).postDelayed({ show() }, remaining)
            } else {
                show()
            }
        }
    }
}
