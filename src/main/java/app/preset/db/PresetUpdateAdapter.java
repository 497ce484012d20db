/*
 * Turns a Preset into the bound values of an update on the preset table: parameters 1 to 6 set the
 * columns, and parameter 7 picks the row by id. Room's update adapter prepares the SQL from
 * createQuery and calls bind for each entity.
 */
package app.preset.db;

import androidx.room.EntityDeleteOrUpdateAdapter;
import androidx.sqlite.SQLiteStatement;

import preset.Preset;

/** Binds a Preset to the update statement: the six columns, then the id of the row to update. */
public final class PresetUpdateAdapter extends EntityDeleteOrUpdateAdapter<Preset> {
    public final PresetDaoImpl dao;

    public PresetUpdateAdapter(PresetDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    protected String createQuery() {
        // The id is both set and matched, so the row keeps its id. A preset whose id has no row
        // changes nothing; id 9 with no row 9 updates zero rows.
        return "UPDATE OR REPLACE `preset` SET `id` = ?,`name` = ?,`pathFluidCustom` = ?,`pathImageCustom` = ?,`isFavorite` = ?,`typePreset` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SQLiteStatement writer, Preset entity) {
        writer.bindLong(1, entity.id);
        String value = entity.name;
        if (value == null) {
            writer.bindNull(2);
        } else {
            writer.bindText(2, value);
        }
        value = entity.pathFluidCustom;
        if (value == null) {
            writer.bindNull(3);
        } else {
            writer.bindText(3, value);
        }
        value = entity.pathImageCustom;
        if (value == null) {
            writer.bindNull(4);
        } else {
            writer.bindText(4, value);
        }
        // The flag is stored as 1 or 0, as on insert.
        writer.bindLong(5, entity.isFavorite ? 1 : 0);

        if (entity.typePreset == null) {
            writer.bindNull(6);
        } else {
            writer.bindText(6, PresetDaoImpl.presetTypeToString(this.dao, entity.typePreset));
        }
        // The WHERE id is bound last, to match the seventh placeholder.
        writer.bindLong(7, entity.id);
    }
}
