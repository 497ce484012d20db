/*
 * Helpers for view lookup, for waiting on layout and for gradient text.
 */
package app.util

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.TextView
import androidx.core.view.doOnPreDraw
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** View lookups and waits for the hand-written bindings and screens. */
object ViewBindings {
    /** The view with [id] under [root], or null: androidx's lookup with the arguments in the order the app calls it. */
    @JvmStatic
    fun findChildViewById(id: Int, root: View): View? = androidx.viewbinding.ViewBindings.findChildViewById<View>(root, id)

    /** Suspends until [view] is about to be drawn, so its size is known. */
    suspend fun awaitPreDraw(view: View) = suspendCancellableCoroutine { cont ->
        view.doOnPreDraw { if (cont.isActive) cont.resume(Unit) }
    }
}

/** Paints the text with a left-to-right gradient through [colors]. */
fun TextView.applyTextGradient(colors: IntArray) {
    // The width comes from the current text, so after the text changes the gradient must be
    // applied again.
    val width = paint.measureText(text.toString())
    // Colours are spread evenly from x 0 to the text width and clamped past the ends. With two
    // colours over 200 px, the first sits at 0 and the second at 200.
    paint.shader = LinearGradient(0f, 0f, width, textSize, colors, null, Shader.TileMode.CLAMP)
    invalidate()
}
