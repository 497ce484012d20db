/*
 * A thin pass-through to the DAO: the Flow methods stream updates, while the suspend methods read
 * one snapshot or write once.
 */
package repository

import app.preset.db.PresetDao
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import preset.Preset
import preset.PresetType

/** The presets as the view models read and write them, over the Room DAO. */
class PresetRepository(@JvmField val presetDao: PresetDao) {
    fun presets(): Flow<List<Preset>> = presetDao.getAll()

    fun presetsByType(type: PresetType): Flow<List<Preset>> = presetDao.getByType(type)

    /**
     * first() takes the current list and stops collecting, so later changes are not seen.
     */
    suspend fun getPresets(): List<Preset> = presetDao.getAll().first()

    /**
     * An unknown id throws NullPointerException from the assertion.
     */
    suspend fun getPreset(id: Int): Preset = presetDao.getById(id)!!

    /** Inserts the preset (a new one when its id is 0) and returns its row id. */
    suspend fun update(preset: Preset): Long = presetDao.insert(preset)

    suspend fun updatePreset(preset: Preset) = presetDao.update(preset)

    suspend fun delete(preset: Preset) = presetDao.delete(preset.id)
}
