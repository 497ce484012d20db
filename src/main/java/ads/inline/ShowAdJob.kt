package ads.inline

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.retryLoad(
    delay: Long,
    slot: AdSlot,
    request: AdRequest2
) {
    // Cancellation during this wait means the slot never loads again.
    kotlinx.coroutines.delay(delay)
    // The retry: the slot loads again with the same request, on the main thread.
    @Suppress("UNCHECKED_CAST")
    withContext(Dispatchers.Main, AdLoadContinuation(slot, request, null) as suspend CoroutineScope.() -> Unit)
}
