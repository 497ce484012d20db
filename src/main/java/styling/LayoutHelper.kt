/*
 * applyTo accepts any view and returns without changing it.
 */
package styling

import android.view.View

/** Applies the shared look of the native-ad views; the layouts already carry it, so nothing is added. */
object LayoutHelper {
    @JvmStatic
    fun applyTo(view: View) {
    }
}
