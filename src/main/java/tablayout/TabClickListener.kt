/*
 * Each click runs the same two steps in order: analytics first, then the view model state.
 */
package tablayout

import android.view.View
import app.wallpaper.ui.TabType
import com.jaltarex.livewallpapers.ui.screen.wallpaper.JaltaRexFragment
import analytics.AnalyticsLogger

/**
 * A tab of the preset editor's sheet (kind 1): logs the tab's event and makes it the view model's
 * mode, which opens its page.
 */
class TabClickListener(
    private val events: Map<TabType, String>,
    private val tab: TabType,
    private val fragment: JaltaRexFragment,
    private val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // A tab with no entry in events is still switched to, only without logging.
        events[tab]?.let { AnalyticsLogger.logEvent(it) }
        fragment.viewModel.modeState.value = tab
    }
}
