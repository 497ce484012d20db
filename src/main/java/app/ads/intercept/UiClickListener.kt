/*
 * One View.OnClickListener class serves many views. kind chooses the action, and target and
 * payload are cast to the types that action expects. A mismatched pair fails with
 * ClassCastException at click time, not when the listener is built. Any kind without its own
 * branch falls through to the ThemesTabAdapter case.
 */
package app.ads.intercept

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.quateren.ActionQuateRenToFluid
import app.quateren.ChooseItemClickTracker
import app.quateren.QuateRenAdapter
import com.magicfluids.jaltarex.livewallpaper.R
import navutil.FragmentNavigation
import preset.Preset
import premium.PremiumAdapter
import preset.PresetType
import app.settings.ui.BaseConfigPage
import app.settings.ui.ColorButtonBinding
import app.settings.ui.TabOwnerRef
import app.ui.dialog.SeekBarDialog
import app.language.LanguageModel
import language.LanguageAdapter
import app.themes.WallpaperAdapter
import app.themes.toggleFavorite
import app.ui.language.ThemesTabAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber

// Click handler shared by several views; kind selects the action.
class UiClickListener(
    val kind: Int,
    val target: Any,
    val payload: Any,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // The TextView only supplies a context. The copied text is the DebugInterceptor's
            // placement id, not the view's text.
            0 -> (target as TextView).let { v -> (payload as DebugInterceptor).let {
                val text = it.placement.id
                val clipboard = v.context.getSystemService("clipboard") as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText("label", text))
            } }
            // The color value is first written to the page's configIntValue, and then its Value
            // opens a SeekBarDialog, so the page holds the value before the dialog shows.
            1 -> (target as BaseConfigPage).let { page -> (payload as ColorButtonBinding)
                .colorValue.also { colorValue -> page.configIntValue = colorValue }
                .let { colorValue -> SeekBarDialog(page.context, colorValue.Value, TabOwnerRef(page)) }
                .dialog.show()
            }
            2 -> (target as QuateRenAdapter).holder.fragment.let {
                (payload as Preset).let { p ->
                    it.viewModel.selectPreset(p)
                    // The preset is selected on the view model right away. The tracker (interstitial,
                    // then the fluid editor on this fluid as a new preset) runs afterwards in the
                    // view's lifecycle scope, so it is cancelled if the fragment view is destroyed first.
                    val action = ChooseItemClickTracker({
                        FragmentNavigation.safeNavController(it, R.id.quateRenFragment)?.navigate(
                            ActionQuateRenToFluid().apply { arguments["presetId"] = p.id; arguments["isCreateNew"] = true })
                    }, null)
                    it.viewLifecycleOwner.lifecycleScope.launch { action.invoke(this, null) }
                }
            }
            // Kinds 4 and 5 run the same handler.
            4 -> (target as PremiumAdapter).onPresetClick(payload as Preset)
            5 -> (target as PremiumAdapter).onPresetClick(payload as Preset)
            3 -> (target as LanguageAdapter).let { adapter ->
                val item = payload as LanguageModel
                adapter.onItemClick(item.language.locale)
                // Rebuilds every row with its selected flag true only where the row equals the
                // clicked item, and the adapter diffs the new list against the old.
                adapter.submitList(adapter.currentList.map { v -> LanguageModel(v.language, v == item) })
            }
            6 -> (target as WallpaperAdapter).themesHolder.fragment.let {
                (payload as Preset).let { p ->
                    val viewModel = it.viewModel
                    Timber.tag("ThemesFragment").d("updateFavoritePreset")
                    // The toggle runs on the IO dispatcher in the view model's scope, which
                    // outlives the fragment's view, unlike the lifecycleScope used for kind 2.
                    viewModel.viewModelScope.launch(Dispatchers.IO) { viewModel.toggleFavorite(p) }
                }
            }
            else -> (target as ThemesTabAdapter).onItemClick(payload as PresetType)
        }
    }
}
