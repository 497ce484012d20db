/*
 * Query body for the DAO's list reads. Given a connection, it runs one of two selects over the
 * preset table and maps every row into a Preset list. Kind 0 selects all rows; any other kind
 * selects only rows whose favourite flag is exactly 1. Both branches map columns by name and close
 * the statement in a finally block, so a failure during mapping still releases it.
 */
package app.preset.db;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import preset.Preset;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.room.util.SQLiteStatementUtil;

public final class PresetQueryFunction implements Function1 {
    public final int kind;
    public final PresetDaoImpl dao;
    public PresetQueryFunction(PresetDaoImpl daoImpl, int kind) {
        this.kind = kind;
        this.dao = daoImpl;
    }

    @Override
    public final Object invoke(Object obj) {
        ArrayList arrayList;
        switch (this.kind) {
            case 0:
                // Kind 0 is the one getAll passes. An empty table yields an empty list, never
                // null.
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("SELECT * FROM preset");
                try {
                    int idColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int nameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "name");
                    int fluidPathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pathFluidCustom");
                    int imagePathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "pathImageCustom");
                    int favoriteColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isFavorite");
                    int typeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "typePreset");
                    // The list is created only after every column lookup succeeds, so a missing
                    // column throws before any rows are read.
                    arrayList = new ArrayList();
                    while (statement.step()) {
                        // Each step advances one row. Nullable text columns become null, the
                        // favourite integer becomes true when nonzero, and a non-null type string
                        // goes through the DAO's converter, whose exception aborts the whole
                        // query.
                        arrayList.add(new Preset((int) statement.getLong(idColumn), statement.isNull(nameColumn) ? null : statement.getText(nameColumn), statement.isNull(fluidPathColumn) ? null : statement.getText(fluidPathColumn), statement.isNull(imagePathColumn) ? null : statement.getText(imagePathColumn), ((int) statement.getLong(favoriteColumn)) != 0, statement.isNull(typeColumn) ? null : PresetDaoImpl.stringToPresetType(statement.getText(typeColumn))));
                    }
                } finally {
                    statement.close();
                }
                return arrayList;
            default:
                // The filter matches only the value 1. A row stored with favourite 2 is skipped
                // here, even though the mapping would read it as true.
                SQLiteStatement statement2 = ((SQLiteConnection) obj).prepare("SELECT * FROM preset WHERE isFavorite = 1");
                try {
                    int idColumn2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "id");
                    int nameColumn2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "name");
                    int fluidPathColumn2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "pathFluidCustom");
                    int imagePathColumn2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "pathImageCustom");
                    int favoriteColumn2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "isFavorite");
                    int typeColumn2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement2, "typePreset");
                    arrayList = new ArrayList();
                    while (statement2.step()) {
                        arrayList.add(new Preset((int) statement2.getLong(idColumn2), statement2.isNull(nameColumn2) ? null : statement2.getText(nameColumn2), statement2.isNull(fluidPathColumn2) ? null : statement2.getText(fluidPathColumn2), statement2.isNull(imagePathColumn2) ? null : statement2.getText(imagePathColumn2), ((int) statement2.getLong(favoriteColumn2)) != 0, statement2.isNull(typeColumn2) ? null : PresetDaoImpl.stringToPresetType(statement2.getText(typeColumn2))));
                    }
                } finally {
                    statement2.close();
                }
                return arrayList;
        }
    }
}
