/*
 * Adapts the adapter's model callback to the shared track-then-act helper, binding the fragment
 * and the clicked model into the follow-up action.
 */
package premium

import app.ads.ActionDispatcher
import com.bumptech.glide.AdEventHelper
import com.jaltarex.livewallpapers.ui.screen.premium.PremiumFragment

/** A pack row's click (PremiumAdapter's handler): tracked, then the pack becomes the selected one (ActionDispatcher 12). */
class PremiumPackClickHandler(private val fragment: PremiumFragment, private val kind: Int) : (PremiumPackModel) -> Unit {
    override fun invoke(model: PremiumPackModel) {
        // A null ad type is given here, unlike the interstitial buttons.
        AdEventHelper.showAdThen("scPremium_PACK_CLICK", null, ActionDispatcher(12, fragment, model), 6)
    }
}
