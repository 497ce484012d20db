/*
 * Turns a Preset into the six bound values of an insert-or-replace on the preset table. Room's
 * insert adapter prepares the SQL from createQuery and calls bind for each entity.
 */
package app.preset.db;

import androidx.room.EntityInsertAdapter;
import androidx.sqlite.SQLiteStatement;

import preset.Preset;

/** Binds a Preset to the insert statement: id (0 becomes a new row id), the texts, the flag and the type. */
public final class PresetInsertAdapter extends EntityInsertAdapter<Preset> {
    public final PresetDaoImpl dao;

    public PresetInsertAdapter(PresetDaoImpl dao) {
        this.dao = dao;
    }

    @Override
    protected String createQuery() {
        // OR REPLACE means a preset whose id already exists overwrites that row; a preset with id
        // 5 replaces row 5 whole.
        return "INSERT OR REPLACE INTO `preset` (`id`,`name`,`pathFluidCustom`,`pathImageCustom`,`isFavorite`,`typePreset`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public void bind(SQLiteStatement writer, Preset entity) {
        // The id is bound as it is; nullif in the SQL turns 0 into NULL.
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
        // The flag is stored as 1 or 0.
        writer.bindLong(5, entity.isFavorite ? 1 : 0);

        if (entity.typePreset == null) {
            writer.bindNull(6);
            return;
        }
        // The type is written as text by the DAO's converter, which is the same converter the
        // reads reverse with stringToPresetType.
        writer.bindText(6, PresetDaoImpl.presetTypeToString(this.dao, entity.typePreset));
    }
}
