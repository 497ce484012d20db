package app.layout

import android.view.View
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Runs [LayoutRefreshLoop] on the view with a five-second limit.
 */
class DelayedLayoutRefresh(private val view: View) {

    suspend fun run() {
        // The five-second limit is the only stop for the endless refresh loop.
        withTimeoutOrNull(5.toDuration(DurationUnit.SECONDS)) { LayoutRefreshLoop(view).run() }
    }
}
