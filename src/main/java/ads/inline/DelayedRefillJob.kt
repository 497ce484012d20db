package ads.inline

import app.crash.HakiConfig
import kotlinx.coroutines.delay

suspend fun AdLock.delayedUnlock() {
    // Cancelling during this delay means unlock() is never called. haki_timeout is in seconds.
    delay(HakiConfig.timeout * 1000L)
    unlock()
}
