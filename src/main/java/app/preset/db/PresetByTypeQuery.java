/*
 * Runs the by-type select on a Room connection and turns each matching row into a Preset. invoke
 * prepares the statement and binds the type. It then looks up the column positions by name and
 * steps through the rows, mapping SQL NULL to Java null for the text columns and the type.
 */
package app.preset.db;

import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import preset.Preset;
import preset.PresetType;

/**
 * The by-type query of the DAO (the same body stands as kind 7 of app.ads.ActionDispatcher).
 * A null type binds SQL NULL, which matches no row.
 */
public final class PresetByTypeQuery implements Function1 {
    public final PresetDaoImpl dao;
    public final String type;

    public PresetByTypeQuery(PresetDaoImpl daoImpl, String type) {
        this.dao = daoImpl;
        this.type = type;
    }

    @Override
    public final Object invoke(Object obj) {
        SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM preset WHERE typePreset = ?");
        try {
            if (this.type == null) {
                statement.bindNull(1);
            } else {
                statement.bindText(1, this.type);
            }
            // Positions are looked up once by name before stepping, so the column order in the
            // table does not matter; a missing column throws.
            int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
            int fluidPathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pathFluidCustom");
            int imagePathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pathImageCustom");
            int favoriteColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isFavorite");
            int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "typePreset");
            ArrayList list = new ArrayList();
            while (statement.step()) {
                // Stored text becomes a PresetType through the DAO's converter, and a NULL type
                // stays null.
                PresetType presetType = statement.isNull(typeColumn) ? null : PresetDaoImpl.stringToPresetType(statement.getText(typeColumn));
                // isFavorite is read as an integer: 0 gives false and any other value gives true,
                // so 1 gives true. The id is narrowed from long to int.
                list.add(new Preset((int) statement.getLong(idColumn), statement.isNull(nameColumn) ? null : statement.getText(nameColumn), statement.isNull(fluidPathColumn) ? null : statement.getText(fluidPathColumn), statement.isNull(imagePathColumn) ? null : statement.getText(imagePathColumn), ((int) statement.getLong(favoriteColumn)) != 0, presetType));
            }
            return list;
        } finally {
            // Closing in finally frees the statement even when binding or a row read throws.
            statement.close();
        }
    }
}
