/*
 * Holds one section factory for each DebugMenuAction code from 11 to 14, kept in that order by
 * map. Because the cast is unchecked, a type mismatch only shows up where a result is used.
 */
package clipboard

import android.content.Context
import elnobex.DebugMenuAction

/** The debug menu's sections, each built for a context: basic information, remote debugger, AdMob, AppLovin. */
object ClipboardItems {
    @Suppress("UNCHECKED_CAST")
    @JvmField
    val items = listOf(11, 12, 13, 14).map { DebugMenuAction(it) as (Context) -> ClipboardSection }
}
