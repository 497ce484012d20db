/*
 * Reads the bundled list afresh on every call, and the reader is closed when useLines returns.
 */
package repository

import android.content.Context
import preset.Preset
import preset.PresetType

/**
 * The presets the app ships, listed in assets/presets/default_presets.txt, one "TYPE name" a line.
 * Their configs are read from assets by name, so their own paths stay empty.
 */
class DefaultPresetSource(private val context: Context) {
    fun presets(): List<Preset> =
        context.assets.open("presets/default_presets.txt").bufferedReader().useLines { lines ->
            lines.filter { it.isNotBlank() }.map { line ->
                val type = line.substringBefore(' ')
                // A line without a space gives the whole line as both the type and the name. An
                // unknown or untrimmed type makes valueOf throw IllegalArgumentException.
                Preset(line.substringAfter(' ').trim(), "", "", PresetType.valueOf(type), 12)
            }.toList()
        }
}
