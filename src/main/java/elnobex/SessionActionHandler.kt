/*
 * Decides, when a session is delivered, whether to pass it to the callback at once or to wait for
 * the shared deferred first. Only a rewarded ad whose deferred has not yet completed triggers the
 * wait, which runs on a new Default-dispatcher scope. Every other case calls back synchronously on
 * the caller's thread.
 */
package elnobex

import android.app.Activity
import app.coroutines.launchSuspend
import ads.inline.AdSession
import com.android.haki.ads.base.AdType
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Ref

/**
 * Either kind hands the wait to DelayedLaunchCoroutine.
 */
class SessionActionHandler(
    val state: Ref.ObjectRef<CompletableDeferred<AdSession>>,
    val callback: (AdSession) -> Unit,
    val activity: Activity,
    val kind: Int
) : (AdSession) -> Unit {

    /**
     * The scope is not kept, so nothing in this class can cancel a pending wait. For example, an
     * interstitial session, or a rewarded one whose deferred is already complete, reaches the
     * callback immediately.
     */
    override fun invoke(session: AdSession) {
        when (kind) {
            0 -> {
                // quảng cáo rewarded chưa sẵn sàng thì chờ trong coroutine, còn lại gọi callback ngay
                if (!state.element.isCompleted && session.hakiAd.type() == AdType.REWARDED) {
                    CoroutineScope(Dispatchers.Default).launchSuspend(
                        DelayedLaunchCoroutine(state, callback, session, activity)
                    )
                } else {
                    callback(session)
                }
            }

            else -> {
                if (!state.element.isCompleted && session.hakiAd.type() == AdType.REWARDED) {
                    CoroutineScope(Dispatchers.Default).launchSuspend(
                        DelayedLaunchCoroutine(state, callback, session, activity)
                    )
                } else {
                    callback(session)
                }
            }
        }
    }

}
