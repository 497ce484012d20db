/*
 * Checks DelayedLayoutRefresh: run requests a layout on its view every 50 ms for five seconds of
 * virtual time, then returns.
 */
package app.layout

import android.view.View
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DelayedLayoutRefreshTest {
    private class CountingView : View(RuntimeEnvironment.getApplication()) {
        var layouts = 0
        override fun requestLayout() {
            layouts++
            super.requestLayout()
        }
    }

    @Test
    fun requestsLayoutEvery50msForFiveSecondsThenStops() = runTest {
        val view = CountingView()
        // Cleared after construction, so layout requests made while the View was being built do
        // not count.
        view.layouts = 0
        DelayedLayoutRefresh(view).run()
        assertEquals(5000L, testScheduler.currentTime)
        // 5000 / 50 gives 100 ticks; 99 with a tolerance of 1 accepts either the first or the last
        // tick not requesting a layout.
        assertEquals(99.0, view.layouts.toDouble(), 1.0)
    }
}
