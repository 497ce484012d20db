/*
 * Waits a bounded time for the shared deferred's session. It then passes that result, together
 * with the original session, callback and activity, to RewardCheckCoroutine on the main
 * dispatcher.
 */
package elnobex

import android.app.Activity
import ads.inline.AdSession
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.jvm.internal.Ref

class DelayedLaunchCoroutine(
    val state: Ref.ObjectRef<CompletableDeferred<AdSession>>,
    val callback: (AdSession) -> Unit,
    val session: AdSession,
    val activity: Activity
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // chờ tối đa 3 giây cho deferred hoàn thành, rồi xử lý tiếp trên main thread
        val result = withTimeoutOrNull(3000L, AwaitSuspendCoroutine(state))
        withContext(
            Dispatchers.Main,
            RewardCheckCoroutine(result, callback, session, activity, null) as suspend CoroutineScope.() -> Unit
        )
    }

}
