/*
 * Handles clicks on the success screen, with each handler's action id fixed when it is
 * constructed. For id 0, the clicked preset goes to AdEventHelper.showAdThen together with an
 * interstitial ad type and an ActionDispatcher that holds the fragment and the preset. Ids 1, 3
 * and 4 navigate from the success destination to the themes screen, id 2 navigates up, and any
 * other id shares the app. All navigation goes through FragmentNavigation.safeNavController, using
 * the success fragment's destination id.
 */
package app.success

import androidx.navigation.ActionOnlyNavDirections
import com.android.haki.ads.base.AdType
import com.jaltarex.livewallpapers.ui.screen.success.SuccessFragment
import com.magicfluids.jaltarex.livewallpaper.R
import navutil.FragmentNavigation
import app.ads.ActionDispatcher
import app.tasks.shareApp
import preset.Preset

/**
 * actionId is fixed at construction and picks the action. The clicked item is read only for
 * action 0, where it must be a Preset or the cast throws.
 */
class SuccessClickHandler(val fragment: SuccessFragment, val actionId: Int): Function1<Any, Unit> {
    override operator fun invoke(clicked: Any) {
        when (actionId) {
            0 -> {
                val preset = clicked as Preset
                with(fragment) {
                    // When the fragment has no activity, the ad call is skipped. return@with
                    // leaves only the with block, and nothing follows it, so the handler simply
                    // ends.
                    if (activity == null) return@with
                    com.bumptech.glide.AdEventHelper.showAdThen("scSuccess_Item_Click", AdType.INTERSTITIAL, ActionDispatcher(14, this, preset), 4)
                }
            }
            2 -> {
                with(fragment) {
                    // Nothing happens when safeNavController returns null.
                    FragmentNavigation.safeNavController(this, R.id.successFragment)?.navigateUp()
                }
            }
            3 -> {
                with(fragment) {
                    FragmentNavigation.safeNavController(this, R.id.successFragment)
                        ?.navigate(ActionOnlyNavDirections(R.id.action_successFragment_to_themesFragment))
                }
            }
            // Ids 1, 3 and 4 run identical code, so all three trigger the same navigation action
            // to the themes screen.
            1 -> {
                with(fragment) {
                    FragmentNavigation.safeNavController(this, R.id.successFragment)
                        ?.navigate(ActionOnlyNavDirections(R.id.action_successFragment_to_themesFragment))
                }
            }
            4 -> {
                with(fragment) {
                    FragmentNavigation.safeNavController(this, R.id.successFragment)
                        ?.navigate(ActionOnlyNavDirections(R.id.action_successFragment_to_themesFragment))
                }
            }
            else -> {
                with(fragment) {
                    // Fragment.context is null while the fragment is not attached, and in that
                    // case no share happens.
                    context?.let { it.shareApp() }
                }
            }
        }
    }
}
