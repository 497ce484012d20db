/*
 * Turns each value the flow emits into a tab switch on the preset editor. If a value is null or
 * not a TabType, the cast throws and ends the collection with that exception.
 */
package collectors

import app.wallpaper.ui.TabType
import app.wallpaper.ui.selectTab
import com.jaltarex.livewallpapers.ui.screen.wallpaper.JaltaRexFragment
import kotlinx.coroutines.flow.FlowCollector

/** The preset editor's tab mode (kind 5): each mode the view model emits opens that tab's page. */
class ModeCollectorAdapter(private val fragment: JaltaRexFragment, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        fragment.selectTab(value as TabType)
    }
}
