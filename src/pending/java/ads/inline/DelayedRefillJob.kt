package ads.inline

import app.crash.HakiConfig
import kotlinx.coroutines.delay

suspend fun AdLock.delayedRefill() {
    // Cancelling during this delay means unlock() is never called.
    delay(HakiConfig.timeout)
    unlock()
}
