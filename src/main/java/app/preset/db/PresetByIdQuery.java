/*
 * Loads at most one preset by id on a given connection. It prepares a parameterised select, binds
 * the id, resolves each column index by name and maps the first row into a Preset. It yields null
 * when no row matches. The statement is closed in a finally block, so it is released even when a
 * column lookup or type conversion throws.
 */
package app.preset.db;

import kotlin.jvm.functions.Function1;
import preset.Preset;
import preset.PresetType;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;

public final class PresetByIdQuery implements Function1 {
    public final PresetDaoImpl dao;
    public final int presetId;

    public PresetByIdQuery(PresetDaoImpl daoImpl, int presetId) {
        this.dao = daoImpl;
        this.presetId = presetId;
    }

    @Override
    public final Object invoke(Object obj) {
        Preset preset;
        SQLiteConnection connection = (SQLiteConnection) obj;
        SQLiteStatement statement = connection.prepare("SELECT * FROM preset WHERE id = ?");
        try {
            statement.bindLong(1, this.presetId);
            // Indexes are found by column name, so the mapping does not depend on column order. A
            // missing column throws before any row is read.
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int fluidPathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pathFluidCustom");
            int imagePathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pathImageCustom");
            int favoriteColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isFavorite");
            int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "typePreset");
            if (statement.step()) {
                // The id is read as a long and narrowed to int.
                int id = (int) statement.getLong(idColumn);
                String name = statement.isNull(nameColumn) ? null : statement.getText(nameColumn);
                String fluidPath = statement.isNull(fluidPathColumn) ? null : statement.getText(fluidPathColumn);
                String imagePath = statement.isNull(imagePathColumn) ? null : statement.getText(imagePathColumn);
                // The favourite flag is stored as an integer, and any nonzero value maps to true.
                boolean favorite = ((int) statement.getLong(favoriteColumn)) == 0 ? false : true;
                // SQL NULL is checked first. An unrecognised type string makes stringToPresetType
                // throw, and the exception propagates after the statement is closed.
                PresetType presetType = statement.isNull(typeColumn) ? null : PresetDaoImpl.stringToPresetType(statement.getText(typeColumn));
                preset = new Preset(id, name, fluidPath, imagePath, favorite, presetType);
            } else {
                preset = null;
            }
        } finally {
            statement.close();
        }
        return preset;
    }
}
