package ads.inline

import app.coroutines.runInScope
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.showAdJob(
    delay: Long,
    slot: AdSlot,
    request0: AdRequest2
) {
    // Cancellation during this wait means loadSlotAd never runs.
    kotlinx.coroutines.delay(delay)
    runInScope {
        loadSlotAd(slot, request0)
    }
}
