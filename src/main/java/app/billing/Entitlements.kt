package app.billing

import prefs.AppPrefs

/** What the user may open: presets unlocked by a rewarded ad, and everything once premium is bought. */
object Entitlements {
    val unlockedIds: Set<String>
        get() = AppPrefs.unlockedIds

    /** Premium: the purchase Play Billing reported, as saved on this device. */
    fun isSubscribed(): Boolean = AppPrefs.purchased
}
