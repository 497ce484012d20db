/*
 * Dispatches every preview button through one listener class keyed by kind. Some buttons act at
 * once on the view model, and others pass a PreviewClickHandler to the track-then-act helper. The
 * panel buttons swap the option sheet's content before switching its state.
 */
package preview

import android.view.View
import app.billing.Entitlements
import app.dialog.JobDialog
import app.preview.LoadState
import app.preview.PreviewClickHandler
import app.tasks.ActionThunk
import com.android.haki.ads.base.AdType
import com.bumptech.glide.AdEventHelper
import com.jaltarex.livewallpapers.ui.screen.preview.PreviewFragment

/**
 * The preview's buttons, by kind: 0, 1 and 3 to 5 open the option sheet on their panel (input,
 * simulation, colours, paint, effects), 6 opens it on the themes list, 2 edits the preset, 7 is
 * the FPS menu, 8 goes back, 9 opens the fullscreen view and 10 flips the favourite.
 */
class PreviewClickListener(private val fragment: PreviewFragment, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val viewModel = fragment.viewModel
        when (kind) {
            2 -> {
                // Without a loaded preset, the edit button does nothing.
                val preset = viewModel.presetFlow.value ?: return
                // A locked preset is first unlocked by a rewarded ad, which then opens the editor.
                if (Entitlements.isLocked(preset)) JobDialog(fragment.requireActivity(), ActionThunk(fragment, 4)).show()
                else AdEventHelper.showAdThen("scPreview_Edit_Click", AdType.INTERSTITIAL, PreviewClickHandler(fragment, 1), 4)
            }
            // Unlike the panel buttons, this leaves the container's views untouched and only
            // changes the state.
            6 -> viewModel.stateFlow.value = LoadState.THEMES
            7 -> AdEventHelper.showAdThen("scPreview_Fps_Click", AdType.INTERSTITIAL, PreviewClickHandler(fragment, 4), 4)
            8 -> AdEventHelper.showAdThen("scPreview_Back", AdType.INTERSTITIAL, PreviewClickHandler(fragment, 0), 4)
            9 -> AdEventHelper.showAdThen("scPreview_Fullscreen_Click", AdType.INTERSTITIAL, PreviewClickHandler(fragment, 2), 4)
            10 -> viewModel.toggleFavorite()
            else -> {
                // Any kind not matched above, including 5 and any unknown value, picks the right
                // panel.
                val panel = when (kind) {
                    0 -> fragment.topPanelView
                    1 -> fragment.middlePanelView
                    3 -> fragment.bottomPanelView
                    4 -> fragment.leftPanelView
                    else -> fragment.rightPanelView
                }
                // Clearing first keeps only one panel in the container. Adding a panel that is
                // still attached there would throw IllegalStateException.
                fragment.binding.container.removeAllViews()
                // A panel not yet built is null, which leaves the container empty but still shows
                // the sheet.
                panel?.let { fragment.binding.container.addView(it) }
                viewModel.stateFlow.value = LoadState.SHOW
            }
        }
    }
}
