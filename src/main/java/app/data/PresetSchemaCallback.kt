/*
 * Creates, opens and checks the Room schema for a single preset table at schema version 2.
 * createAllTables() builds the table and stores the identity hash in room_master_table, and
 * onValidateSchema() compares the live table against a hand-built TableInfo. onOpen() passes the
 * connection to the database's invalidation tracker. dropAllTables() removes only the preset
 * table, and onPreMigrate() drops FTS sync triggers before a migration runs.
 */
package app.data

import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegate.ValidationResult
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.jaltarex.livewallpapers.data.AppDatabase_Impl

/**
 * The identity hash handed to the superclass here is the same string that createAllTables() writes into
 * room_master_table. Change both together.
 */
class PresetSchemaCallback(
    val database: AppDatabase_Impl,
) : RoomOpenDelegate(2, "282d5927b647416cb241fd55bff2a3d1", "9e1b3cc7b57d26aeeb62daf94d97491a") {

    override fun createAllTables(connection: SQLiteConnection) {
        // The columns and NOT NULL flags here must match expectedColumns in onValidateSchema(), or validation
        // fails. typePreset is the only nullable column.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS `preset` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`pathFluidCustom` TEXT NOT NULL, " +
                    "`pathImageCustom` TEXT NOT NULL, " +
                    "`isFavorite` INTEGER NOT NULL, " +
                    "`typePreset` TEXT" +
                    ")"
        )
        // Room reads this table on open and compares the stored hash with the one passed to the
        // superclass, and a mismatch stops the open.
        connection.execSQL(
            "CREATE TABLE IF NOT EXISTS room_master_table (" +
                    "id INTEGER PRIMARY KEY," +
                    "identity_hash TEXT" +
                    ")"
        )
        // Row id 42 is the single row Room uses, and INSERT OR REPLACE keeps it at one row when
        // the tables are created again.
        connection.execSQL(
            "INSERT OR REPLACE INTO room_master_table " +
                    "(id,identity_hash)" +
                    " VALUES" +
                    "(42, '282d5927b647416cb241fd55bff2a3d1')"
        )
    }

    /**
     * room_master_table is left in place, so only the data table is dropped.
     */
    override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `preset`")
    }

    override fun onCreate(connection: SQLiteConnection) = Unit

    override fun onOpen(connection: SQLiteConnection) {
        // Hands the newly opened connection to the database's invalidation tracker so that it can
        // follow changes to the tables.
        database.initInvalidationTracker(connection)
    }

    override fun onPostMigrate(connection: SQLiteConnection) = Unit

    override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
    }

    override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // Only typePreset is marked false here, matching its lack of NOT NULL in createAllTables().
        // Only id carries 1 as its primary-key position.
        val expectedColumns = hashMapOf(
            "id" to TableInfo.Column("id", "INTEGER", true, 1, null, 1),
            "name" to TableInfo.Column("name", "TEXT", true, 0, null, 1),
            "pathFluidCustom" to TableInfo.Column("pathFluidCustom", "TEXT", true, 0, null, 1),
            "pathImageCustom" to TableInfo.Column("pathImageCustom", "TEXT", true, 0, null, 1),
            "isFavorite" to TableInfo.Column("isFavorite", "INTEGER", true, 0, null, 1),
            "typePreset" to TableInfo.Column("typePreset", "TEXT", false, 0, null, 1)
        )
        val expectedForeignKeys = HashSet<TableInfo.ForeignKey>(0)
        val expectedIndices = HashSet<TableInfo.Index>(0)
        // No foreign keys or indices are expected, so an index added to the live table makes the
        // two TableInfo values differ.
        val expectedInfo = TableInfo(
            "preset",
            expectedColumns,
            expectedForeignKeys,
            expectedIndices
        )
        val existingInfo = TableInfo.read(
            connection,
            "preset"
        )
        // Any difference in columns, types, nullability or primary-key position fails validation,
        // and the message prints both descriptions, expected first.
        if (expectedInfo != existingInfo) {
            return ValidationResult(
                false,
                "preset(com.jaltarex.livewallpapers.data.preset.model.PresetModel).\n" +
                        " Expected:\n" +
                        "$expectedInfo\n" +
                        " Found:\n" +
                        existingInfo
            )
        }
        // A passing result carries a null message.
        return ValidationResult(true, null)
    }
}
