/*
 * Registering it enabled intercepts the system back. Setting isEnabled to false hands back presses
 * to the dispatcher's other handlers.
 */
package language

import androidx.activity.OnBackPressedCallback

/** While enabled, the system back does nothing on the language screen: its own buttons leave it. */
class BackCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {}
}
