/*
 * Connects AppDatabase to Room. The DAO is built lazily, and the open delegate handles the schema.
 * Both the invalidation tracker and clearAllTables name the single table, so a new table must go
 * into both, or observers miss its changes and clearing leaves its rows.
 */
package com.jaltarex.livewallpapers.data

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import app.data.PresetSchemaCallback
import app.preset.db.PresetDao
import app.preset.db.PresetDaoImpl

/**
 * Room's implementation of AppDatabase, in the form room-compiler generates: one table, "preset",
 * opened through PresetSchemaCallback. Room.databaseBuilder finds it by its name.
 */
class AppDatabase_Impl : AppDatabase() {
    /**
     * Kotlin's lazy is synchronized by default, so every caller shares the one PresetDaoImpl
     * created on first access.
     */
    private val _presetDao: Lazy<PresetDao> = lazy { PresetDaoImpl(this) }

    override val dao: PresetDao
        get() = _presetDao.value

    override fun createOpenDelegate(): RoomOpenDelegate = PresetSchemaCallback(this)

    /**
     * The two empty maps mean there are no shadow tables and no views.
     */
    override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "preset")

    override fun clearAllTables() {
        // false tells Room the table has no foreign keys to handle while it deletes the rows.
        performClear(false, "preset")
    }

    /** Lets the open delegate, a separate class here, start the invalidation tracker. */
    fun initInvalidationTracker(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
    }
}
