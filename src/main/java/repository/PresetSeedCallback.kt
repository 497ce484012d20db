/*
 * Room runs onCreate only for a newly created database, and every preset from
 * defaultPreset.presets() is written through that same connection in one insert call.
 */
package repository

import androidx.room.RoomDatabase
import androidx.sqlite.SQLiteConnection
import app.preset.db.PresetInsertAdapter

/** Fills the preset table with the shipped presets when the database is first created. */
class PresetSeedCallback(private val defaultPreset: DefaultPresetSource) : RoomDatabase.Callback() {
    override fun onCreate(connection: SQLiteConnection) {
        PresetInsertAdapter(null).insert(connection, defaultPreset.presets())
    }
}
