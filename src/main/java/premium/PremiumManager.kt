/*
 * Gives screens a single entry point, so they need not depend on Entitlements directly.
 */
package premium

import app.billing.Entitlements

/** Whether the user is premium, as the screens ask it: the saved purchase (Entitlements). */
object PremiumManager {
    fun isPremium(): Boolean = Entitlements.isSubscribed()
}
