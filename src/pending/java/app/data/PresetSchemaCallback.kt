package app.data

import com.jaltarex.livewallpapers.data.AppDatabase_Impl
import f2.f_2
import f2.i_2
import kotlin.jvm.internal.j_2
import y9.e_2
import z1.m0_2
import z1.n0_2

/**
 * The identity hash handed to the superclass here is the same string that a() writes into
 * room_master_table. Change both together.
 */
class PresetSchemaCallback(
    val database: AppDatabase_Impl,
) : n0_2(2, "282d5927b647416cb241fd55bff2a3d1", "9ed4da5f6bb3be8ecf678c0615204692") {

    override fun a(connection: h2.a_2) {
        // The columns and NOT NULL flags here must match expectedColumns in g(), or validation
        // fails. typePreset is the only nullable column.
        m0.a_2.i(
            connection,
            "CREATE TABLE IF NOT EXISTS `preset` (" +
                    "`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
                    "`name` TEXT NOT NULL, " +
                    "`pathFluidCustom` TEXT NOT NULL, " +
                    "`pathImageCustom` TEXT NOT NULL, " +
                    "`isFavorite` INTEGER NOT NULL, " +
                    "`typePreset` TEXT" +
                    ")"
        )
        m0.a_2.i(
            connection,
            "CREATE TABLE IF NOT EXISTS room_master_table (" +
                    "id INTEGER PRIMARY KEY," +
                    "identity_hash TEXT" +
                    ")"
        )
        // The row with id 42 keeps one hash at a time. INSERT OR REPLACE overwrites it instead of
        // failing when the row already exists.
        m0.a_2.i(
            connection,
            "INSERT OR REPLACE INTO room_master_table " +
                    "(id,identity_hash)" +
                    " VALUES" +
                    "(42, '282d5927b647416cb241fd55bff2a3d1')"
        )
    }

    /**
     * This drops only `preset`, and room_master_table stays in place.
     */
    override fun b(connection: h2.a_2) {
        m0.a_2.i(connection, "DROP TABLE IF EXISTS `preset`")
    }

    override fun c(connection: h2.a_2) = Unit

    override fun d(connection: h2.a_2) {
        database.o(connection)
    }

    override fun e(connection: h2.a_2) = Unit

    override fun f(connection: h2.a_2) {
        j_2.e(connection)
    }

    override fun g(connection: h2.a_2): m0_2 {
        // Only typePreset is marked false here, matching its lack of NOT NULL in a(). Only id
        // carries 1 in the first position.
        val expectedColumns = hashMapOf(
            "id" to f_2(1, "id", "INTEGER", null, true, 1),
            "name" to f_2(0, "name", "TEXT", null, true, 1),
            "pathFluidCustom" to f_2(0, "pathFluidCustom", "TEXT", null, true, 1),
            "pathImageCustom" to f_2(0, "pathImageCustom", "TEXT", null, true, 1),
            "isFavorite" to f_2(0, "isFavorite", "INTEGER", null, true, 1),
            "typePreset" to f_2(0, "typePreset", "TEXT", null, false, 1)
        )
        // These sets are empty because the table is expected to have no foreign keys or indices.
        val expectedForeignKeys = HashSet<Nothing>(0)
        val expectedIndices = HashSet<Nothing>(0)
        val expectedInfo = i_2(
            "preset",
            expectedColumns,
            expectedForeignKeys,
            expectedIndices
        )
        val existingInfo = e_2.R(
            connection,
            "preset"
        )
        // On any difference the result is false and the message lists both the expected and found
        // info. A match returns true with no message.
        if (expectedInfo != existingInfo) {
            return m0_2(
                false,
                "preset(com.jaltarex.livewallpapers.data.preset.model.PresetModel).\n" +
                        " Expected:\n" +
                        "$expectedInfo\n" +
                        " Found:\n" +
                        existingInfo
            )
        }
        return m0_2(true, null)
    }
}
