/*
 * Builds the debug menu in code, with no layout file. Each registered section becomes a title
 * followed by one view per item: a label and value row, an Enabled switch, or a button. The rows
 * are stacked in a vertical LinearLayout inside a ScrollView.
 */
package debugtools

import android.app.Activity
import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView
import clipboard.ClipboardEntry
import clipboard.ClipboardItems
import clipboard.ClipboardSwitch

/** Lists the debug menu's sections built for this screen; each row runs its own action. */
class DebugActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        // Each registered entry is a function of the activity, called here to build its section.
        // Sections are rebuilt on every onCreate, for example after a configuration change
        // recreates the activity.
        for (section in ClipboardItems.items.map { it(this) }) {
            list.addView(TextView(this).apply { text = section.title; textSize = 18f })
            for (item in section.items) {
                list.addView(when (item) {
                    is ClipboardEntry -> LinearLayout(this).apply {
                        addView(TextView(context).apply { text = "${item.label}: " })
                        // Stores the new value view on the entry. Each rebuild of the screen
                        // replaces the one stored before.
                        addView(TextView(context).apply { text = item.text }.also { item.textView = it })
                        // The click passes the entry's cachedText, not whatever the value view is
                        // showing.
                        setOnClickListener { item.action(item.cachedText) }
                    }
                    is ClipboardSwitch -> Switch(this).apply {
                        text = "Enabled"
                        isChecked = item.value
                        // Toggling calls the action with the new state. item.value is read only
                        // once, when the switch is built.
                        setOnCheckedChangeListener { _, checked -> item.action(checked) }
                    }
                    else -> (item as Pair<*, *>).let { (label, action) ->
                        Button(this).apply {
                            text = label as String
                            setOnClickListener { (action as () -> Any?)() }
                        }
                    }
                })
            }
        }
        // ScrollView takes a single child, so the whole list goes in as one LinearLayout, and long
        // menus scroll.
        setContentView(ScrollView(this).apply { addView(list) })
    }
}
