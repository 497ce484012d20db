/*
 * Room data-access contract for presets: the Flow queries give lists over time, and the suspend
 * ones return once.
 */
package app.preset.db

import kotlinx.coroutines.flow.Flow
import preset.Preset
import preset.PresetType

/** Queries on the preset table; PresetDaoImpl runs them on AppDatabase. */
interface PresetDao {
    fun getAll(): Flow<List<Preset>>

    /**
     * A null type is allowed and is passed through to the query.
     */
    fun getByType(typePreset: PresetType?): Flow<List<Preset>>

    suspend fun getById(id: Int): Preset?

    /** Inserts or replaces; returns the row id, or -1 when no row changed. */
    suspend fun insert(preset: Preset): Long

    suspend fun update(preset: Preset)

    /** Removes the row with [id]. */
    suspend fun delete(id: Int)
}
