/*
 * A section gathers rows of mixed kinds in one list. addEntry stores value as the entry's
 * cachedText and returns the entry, so the caller can change its text later. Code that reads items
 * must check each element's type.
 */
package clipboard

import android.widget.TextView

/** One titled section of the debug menu: entries, switches and actions, in the order added. */
class ClipboardSection(val title: String) {
    @JvmField
    val items = ArrayList<Any>()

    /** A row showing [label] and [text]; a tap hands [value] to [action]. */
    fun addEntry(label: String, text: String, value: String, action: (Any?) -> Unit) =
        ClipboardEntry(label, text, value, action).also { items.add(it) }

    /** A row that runs [action] when tapped. */
    fun addAction(label: String, action: () -> Any?) {
        // Stored as a Pair of label and action, not as a row class of its own.
        items.add(label to action)
    }
}

/** A labelled value of the debug menu; text is what it shows, cachedText what a tap hands on. */
class ClipboardEntry(val label: String, var text: String, var cachedText: String, val action: (Any?) -> Unit) {
    /** The view showing text, once the menu shows the entry. */
    var textView: TextView? = null
}

/** An on/off row of the debug menu: its action gets the new state. */
class ClipboardSwitch(val value: Boolean, val action: (Any?) -> Unit)
