/*
 * Implementers restyle their own views when the styling code calls applyLayout.
 */
package layout

/** A native-ad view whose look LayoutHelper can apply. */
interface LayoutStyled {
    fun applyLayout()
}
