/*
 * Write body run by the DAO inside Room's suspending helper. Kind 0 inserts a preset and returns
 * its row id as a Long; any other kind updates it and returns Unit. Both branches bind the preset
 * through the DAO's adapters and close the statement in a finally block. A null preset skips the
 * statement entirely.
 */
package app.preset.db;

import androidx.room.util.SQLiteConnectionUtil;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import preset.Preset;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class PresetWriteFunction implements Function1 {
    public final int kind;
    public final PresetDaoImpl dao;
    public final Preset preset;
    public PresetWriteFunction(PresetDaoImpl daoImpl, Preset preset, int kind) {
        this.kind = kind;
        this.dao = daoImpl;
        this.preset = preset;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Stays -1 when the preset is null or the insert reports no changed rows, so the
                // caller gets -1 rather than an id.
                long rowId = -1L;
                PresetInsertAdapter insertAdapter = this.dao.insertAdapter;
                Preset preset = this.preset;
                if (preset != null) {
                    // nullif(?, 0) turns a first bound value of 0 into NULL, which lets SQLite
                    // assign a new rowid. INSERT OR REPLACE overwrites a row with a clashing key
                    // instead of failing.
                    SQLiteStatement statement = connection.prepare("INSERT OR REPLACE INTO `preset` (`id`,`name`,`pathFluidCustom`,`pathImageCustom`,`isFavorite`,`typePreset`) VALUES (nullif(?, 0),?,?,?,?,?)");
                    try {
                        insertAdapter.bind(statement, preset);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    // Read the generated row id only when the insert changed a row
                    if (SQLiteConnectionUtil.getTotalChangedRows(connection) != 0) {
                        // last_insert_rowid() is read on the same connection straight after the
                        // insert, before another insert could change it.
                        SQLiteStatement idStatement = connection.prepare("SELECT last_insert_rowid()");
                        try {
                            idStatement.step();
                            rowId = idStatement.getLong(0);
                        } finally {
                            idStatement.close();
                        }
                    }
                }
                return rowId;
            }
            default: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                PresetUpdateAdapter updateAdapter = this.dao.updateAdapter;
                Preset preset = this.preset;
                if (preset != null) {
                    // The seventh parameter, in the WHERE clause, is bound by the update adapter.
                    // OR REPLACE resolves a key clash caused by the new values by removing the
                    // other row.
                    SQLiteStatement statement = connection.prepare("UPDATE OR REPLACE `preset` SET `id` = ?,`name` = ?,`pathFluidCustom` = ?,`pathImageCustom` = ?,`isFavorite` = ?,`typePreset` = ? WHERE `id` = ?");
                    try {
                        updateAdapter.bind(statement, preset);
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    SQLiteConnectionUtil.getTotalChangedRows(connection);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
