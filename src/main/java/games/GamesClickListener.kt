/*
 * Wraps a no-argument callback as a view click listener. Each click calls it once and drops its
 * return value.
 */
package games

import android.view.View

/** A ball on the games tab: a click runs [action] (ActionThunk 3, "Coming soon"); [index] names the ball. */
class GamesClickListener(val index: Int, private val action: () -> Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        action()
    }
}
