/*
 * Awaits whichever deferred the shared Ref holds when invoked and returns its session, so a caller
 * can wrap the wait in a timeout.
 */
package elnobex

import ads.inline.AdSession
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

class AwaitSuspendCoroutine(
    val state: Ref.ObjectRef<CompletableDeferred<AdSession>>
) : suspend (CoroutineScope) -> AdSession {

    override suspend fun invoke(scope: CoroutineScope): AdSession =
        state.element.await()

}
