package app.ads.intercept

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import preset.Preset
import preset.PresetType
import app.quateren.QuateRenAdapter
import app.settings.ui.ConfigBinding
import app.settings.ui.ConfigItemBuilder
import app.settings.ui.TabOwnerRef
import app.ui.dialog.SeekBarDialog
import app.language.LanguageModel
import app.ui.list.LanguageAdapter
import premium.PremiumAdapter
import app.ui.themes.ThemesAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

// A full copy of app/ads/intercept/UiClickListener: every kind now builds in src/main (0, 1, 2
// (choose fluid), 3, 4 (success), 5 (editors), 6 and the default); nothing waits here any more.
// Click handler shared by several views; kind selects the action.
class UiClickListener(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {
    /**
     * Target and payload are cast according to kind. Each kind must be built with the matching
     * types, or the click throws ClassCastException.
     */
    override fun onClick(view: View) {
        when (kind) {
            // Copies the placement id of the DebugInterceptor to the clipboard as plain text.
            0 -> (target as TextView).let { v -> (payload as DebugInterceptor).let {
                val text = it.placement.id
                val clipboard = v.context.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("label", text))
            } }
            2 -> (target as QuateRenAdapter).fragment.quateRenFragment.let {
                (payload as Preset).let { p ->
                    it.viewModel.selectPreset(p)
                    // The preset is selected on the view model right away. PresetAction runs
                    // afterwards in the view's lifecycle scope, so it is cancelled if the fragment
                    // view is destroyed first.
                    val action = PresetAction(2, it, p)
                    it.viewLifecycleOwner.lifecycleScope.launch { action.invoke() }
                }
            }
            3 -> (target as LanguageAdapter).let { adapter ->
                val item = payload as LanguageModel
                adapter.onItemClick(item.language.code)
                // Rebuilds the whole list so that only the item equal to the clicked one is marked
                // as selected.
                adapter.submitList(adapter.currentList.map { v -> LanguageModel(v.language, v == item) })
            }
            // Kinds 4 and 5 do the same thing.
            4 -> (target as PremiumAdapter).onPresetClick(payload as Preset)
            6 -> (target as ThemesAdapter).itemThemeDetail.themesFragment.let {
                (payload as Preset).let { p ->
                    val viewModel = it.viewModel
                    Timber.tag("ThemesFragment").d("updateFavoritePreset")
                    // The favorite update runs on Dispatchers.IO in the view model scope, so it is
                    // not tied to the fragment view.
                    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.updateFavorite(p) }
                }
            }
            else -> (target as LanguageAdapter).onItemClick(payload as PresetType)
        }
    }
}
