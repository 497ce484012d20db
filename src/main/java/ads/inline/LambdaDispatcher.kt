package ads.inline

import android.view.View
import app.util.GsonHolder

/**
 * One Function1 serving many unrelated callbacks. kind picks the branch, and both target and p1
 * are cast to that branch's types, so a mismatched kind and target throws ClassCastException.
 */
class LambdaDispatcher(val target: Any, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val view = target as View

                // Layout is requested from the root view, not only from the target view.
                view.rootView?.requestLayout()
                Unit
            }
            1 -> {
                val json = p1 as String
                // Parses into target's runtime class; a new object is returned and target itself
                // is left unchanged.
                GsonHolder.GSON.fromJson(json, target::class.java)
            }
            // Kinds 2 to 11 are the screens' jobs (in src/pending until their screens build).
            else -> Unit
        }
    }
}
