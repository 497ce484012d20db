package ads.inline

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.showAdJob(
    delay: Long,
    slot: AdSlot,
    request0: AdRequest2
) {
    // Cancellation during this wait means loadSlotAd never runs.
    kotlinx.coroutines.delay(delay)
    run {
        // The retry: the slot loads again with the same request.
        slot.isLoading.set(false)
        slot.load(request0)
    }
}
