/*
 * Runs as a suspend block. The query finishes and packs is set before the list is submitted.
 */
package premium

import app.language.ProductIds
import com.jaltarex.livewallpapers.ui.screen.premium.PremiumFragment
import elnobex.HakiAdManager
import kotlinx.coroutines.CoroutineScope

/** Loads the weekly, monthly and yearly packs from Play Billing and shows them on the premium screen. */
class PremiumPacksLambda(private val fragment: PremiumFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each product id is cast to String, so an id of another type fails with
        // ClassCastException.
        fragment.packs = HakiAdManager.billing.querySubscriptions(ProductIds.premiumProducts.map { it as String })
        fragment.submitPacks()
    }
}
