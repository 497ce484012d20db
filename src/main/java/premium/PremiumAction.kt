/*
 * Runs as the follow-up callback of a premium button and chooses its work by the kind given at
 * construction.
 */
package premium

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.jaltarex.livewallpapers.ui.screen.premium.PremiumFragment
import elnobex.HakiAdManager
import kotlinx.coroutines.launch

/**
 * What the premium screen's buttons do once their event is tracked: kind 1 starts the Play Billing
 * purchase flow for the selected pack (its first offer, else its base plan); kind 2 goes back.
 */
class PremiumAction(private val fragment: PremiumFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(session: Any?) {
        when (kind) {
            1 -> {
                // With no pack selected, the purchase button does nothing.
                val pack = fragment.selectedPack ?: return
                // It runs in the fragment's lifecycle scope, so the launch is cancelled if the
                // fragment is destroyed first.
                fragment.lifecycleScope.launch {
                    HakiAdManager.billing.launchBillingFlow(fragment.requireActivity(), pack, pack.offers.firstOrNull())
                }
            }
            else -> fragment.findNavController().popBackStack()
        }
    }
}
