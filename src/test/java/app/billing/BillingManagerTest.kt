/*
 * Checks how BillingManager turns Play Billing product details into its own types.
 * querySubscriptions gives one pack per subscription base plan, and queryProductDetails with INAPP
 * gives InAppProduct items with one price. Products are put into BillingClient.products as JSON,
 * and answer drives each suspend query to its end before the asserts run.
 */
package app.billing

import android.os.Looper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BillingManagerTest {
    @After
    fun clearStore() {
        // The product and ownership lists are shared by every BillingClient, so they are emptied
        // after each test.
        BillingClient.products.clear()
        BillingClient.owned.clear()
    }

    /**
     * Starts block on the Unconfined dispatcher, so it runs on this thread up to its first
     * suspension. Idling the main looper then lets callbacks posted there resume it. A failure
     * from block is rethrown here, and result is still null, failing on !!, if block never
     * finished.
     */
    private fun <T> answer(block: suspend () -> T): T {
        var result: Result<T>? = null
        CoroutineScope(Dispatchers.Unconfined).launch { result = runCatching { block() } }
        shadowOf(Looper.getMainLooper()).idle()
        return result!!.getOrThrow()
    }

    @Test
    fun eachBasePlanIsOnePackWithItsOwnOffersAndAnInAppItemHasOnePrice() {
        // One pricing phase, filled in by format: formatted price, amount in micros (9000000 is 9
        // EUR) and an ISO 8601 billing period.
        val phase = """{"formattedPrice": "%s", "priceAmountMicros": %d, "priceCurrencyCode": "EUR", "billingPeriod": "%s"}"""
        BillingClient.products.add(ProductDetails("""{"productId": "vip", "productType": "subs", "title": "VIP",
            "subscriptionOfferDetails": [
              {"basePlanId": "year", "offerId": "trial", "offerToken": "t-year-trial", "offerTags": ["free"],
               "pricingPhases": [${phase.format("Free", 0, "P3D")}, ${phase.format("9 €", 9000000, "P1Y")}]},
              {"basePlanId": "year", "offerToken": "t-year", "pricingPhases": [${phase.format("9 €", 9000000, "P1Y")}]},
              {"basePlanId": "month", "offerToken": "t-month", "pricingPhases": [${phase.format("1 €", 1000000, "P1M")}]}]}"""))
        BillingClient.products.add(ProductDetails("""{"productId": "pack", "productType": "inapp", "title": "Pack",
            "oneTimePurchaseOfferDetails": {"formattedPrice": "3 €", "priceAmountMicros": 3000000, "priceCurrencyCode": "EUR"}}"""))
        val billing = BillingManager(RuntimeEnvironment.getApplication())

        // Packs come out month before year, the reverse of the JSON order. Each pack's price and
        // token come from its base offer, the one without an offerId. offers holds only the extra
        // offers, so month's list is empty. The inapp pack yields no pack at all.
        val packs = answer { billing.querySubscriptions(listOf("vip", "pack")) }
        assertEquals(listOf("month" to "1 €", "year" to "9 €"), packs.map { it.basePlanId to it.price.formattedPrice })
        assertEquals(listOf("t-month", "t-year"), packs.map { it.offerToken })
        assertEquals(listOf(emptyList(), listOf(Offer(arrayListOf("free"), "trial",
            arrayListOf(Price(0, "EUR", "Free", "P3D"), Price(9000000, "EUR", "9 €", "P1Y")), "t-year-trial"))), packs.map { it.offers })

        val items = answer { billing.queryProductDetails(listOf("vip", "pack"), BillingClient.SkuType.INAPP) }
        // A one-time price has no billing period, so it shows as an empty string.
        assertEquals(listOf("pack" to Price(3000000, "EUR", "3 €", "")), items.map { (it as InAppProduct).productId to it.price })
    }
}
