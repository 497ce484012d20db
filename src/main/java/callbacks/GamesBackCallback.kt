/*
 * Ends the task when system back is pressed. The callback is created enabled, so every back goes
 * to finishAffinity instead of the default handling.
 */
package callbacks

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity

/** Back on a main tab leaves the app: it closes every activity of the task. */
class GamesBackCallback(private val activity: FragmentActivity, @Suppress("unused") private val kind: Int) :
    OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.finishAffinity()
    }
}
