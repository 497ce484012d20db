/*
 * Room database base that exposes one preset DAO through an abstract property.
 */
package com.jaltarex.livewallpapers.data

import androidx.room.RoomDatabase
import app.preset.db.PresetDao

abstract class AppDatabase : RoomDatabase() {
    abstract val dao: PresetDao
}
