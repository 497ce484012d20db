/*
 * Waits up to timeout milliseconds for the slot's load; on time-out, onComplete gets a new session
 * marked TIMEOUT.
 */
package ads.inline

import kotlinx.coroutines.withTimeoutOrNull

suspend fun timeoutLoad(
    timeout: Long,
    ad: AdPoolBase,
    slot: AdSlot,
    onComplete: (AdSession) -> Unit
) {
    val session = withTimeoutOrNull(timeout) {
        slot.loadMutex.await()
    } ?: AdSession(ad).also { it.sourceFormat = AdShowError.TIMEOUT }
    onComplete(session)
}
