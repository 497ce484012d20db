/*
 * Answers lock and premium questions by reading AppPrefs each time they are asked. It restores
 * premium from Play Billing by feeding the purchases it finds back into BillingManager's normal
 * purchase path.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import prefs.AppPrefs
import preset.Preset

/** What the user may open: presets unlocked by a rewarded ad, and everything once premium is bought. */
object Entitlements {
    /**
     * Read from AppPrefs on every access; ids are kept as strings, so isLocked compares against
     * preset.id.toString().
     */
    val unlockedIds: Set<String>
        get() = AppPrefs.unlockedIds

    /** Premium: the purchase Play Billing reported, as saved on this device. */
    fun isSubscribed(): Boolean = AppPrefs.purchased

    /** A preset is locked (on the themes grid and on the preview's Edit) until unlocked, or with premium. */
    fun isLocked(preset: Preset) = !unlockedIds.contains(preset.id.toString()) && !isSubscribed()

    /**
     * Restore: reads back the purchases Play Billing holds and, if premium is not saved here yet,
     * hands them on as it hands on a new purchase (acknowledged, then to the billing listener).
     */
    suspend fun restore(billing: BillingManager) {
        val purchases = billing.queryAllPurchases().filterIsInstance<Purchase>()
        // Example: purchases [PENDING, PURCHASED] pass the check and both are handed on; a list of
        // only PENDING purchases hands nothing on.
        if (!isSubscribed() && purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }) {
            // Builds an OK response code here, since no billing call produced one.
            val ok = BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build()
            billing.onPurchasesUpdated(ok, purchases.toMutableList())
        }
    }
}
