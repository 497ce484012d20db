/*
 * Implements the preset data access object on the app's Room database by handing small query
 * functions to Room helpers. getAll and getByType return flows built over the preset table, so
 * they can emit again when that table changes. Single reads and writes run as suspending
 * operations on the caller's continuation. Writes use the insert and update adapters created once
 * in the constructor. Preset types are stored as fixed upper-case strings, converted in both
 * directions by the two static helpers.
 */
package app.preset.db;

import androidx.room.coroutines.FlowUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import com.jaltarex.livewallpapers.data.AppDatabase;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import preset.Preset;
import preset.PresetType;

public final class PresetDaoImpl implements PresetDao {
    public final AppDatabase database;
    public final PresetInsertAdapter insertAdapter;
    public final PresetUpdateAdapter updateAdapter;
    public PresetDaoImpl(AppDatabase appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new PresetInsertAdapter(this);
        this.updateAdapter = new PresetUpdateAdapter(this);
    }

    @Override
    public Flow<List<Preset>> getAll() {
        return FlowUtil.createFlow(this.database, false, new String[]{"preset"}, new PresetQueryFunction(this, 0));
    }

    @Override
    public Flow<List<Preset>> getByType(PresetType typePreset) {
        // A null type is passed on as null instead of being converted.
        String type = typePreset == null ? null : presetTypeToString(this, typePreset);
        return FlowUtil.createFlow(this.database, false, new String[]{"preset"}, new PresetByTypeQuery(this, type));
    }

    @Override
    public Object getById(int id, Continuation<? super Preset> continuation) {
        // Reads pass true,false as the two flags and every write passes false,true. In Room's
        // helper these select a read-only connection versus a write inside a transaction.
        return DBUtil.performSuspending(this.database, true, false, new PresetByIdQuery(this, id), continuation);
    }

    @Override
    public Object insert(Preset preset, Continuation<? super Long> continuation) {
        // Kind 0 of the write function performs the insert and yields the new row id.
        return DBUtil.performSuspending(this.database, false, true, new PresetWriteFunction(this, preset, 0), continuation);
    }

    @Override
    public Object update(Preset preset, Continuation<? super Unit> continuation) {
        // Kind 1 selects the update path, which yields Unit.
        return DBUtil.performSuspending(this.database, false, true, new PresetWriteFunction(this, preset, 1), continuation);
    }

    @Override
    public Object delete(int id, Continuation<? super Unit> continuation) {
        // Deleting an id that does not exist changes no rows and still completes normally with
        // Unit.
        return DBUtil.performSuspending(this.database, false, true, connection -> {
            SQLiteStatement statement = ((SQLiteConnection) connection).prepare("DELETE FROM preset WHERE id = ?");
            try {
                statement.bindLong(1, id);
                statement.step();
            } finally {
                statement.close();
            }
            return Unit.INSTANCE;
        }, continuation);
    }
    /**
     * Maps each enum constant by ordinal to its stored string; for example, ordinal 3 gives
     * FEATURE. An ordinal outside 0 to 5 throws IllegalArgumentException.
     */
    public static String presetTypeToString(PresetDaoImpl presetDaoImpl, PresetType presetType) {
        String str;
        int ordinal = presetType.ordinal();
        if (ordinal == 0) {
            str = "ALL";
        } else if (ordinal == 1) {
            str = "TRENDING";
        } else if (ordinal == 2) {
            str = "NEW";
        } else if (ordinal == 3) {
            str = "FEATURE";
        } else if (ordinal == 4) {
            str = "CUSTOM";
        } else {
            if (ordinal != 5) {
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + presetType);
            }
            str = "VIP";
        }
        return str;
    }
    /**
     * Exact, case-sensitive inverse of presetTypeToString, so a stored value such as "new" throws.
     * A null argument would throw NullPointerException from the string switch, which is why
     * callers check for SQL NULL first.
     */
    public static PresetType stringToPresetType(String str) {
        PresetType presetType;
        switch (str) {
            case "ALL":
                presetType = PresetType.ALL;
                break;
            case "TRENDING":
                presetType = PresetType.TRENDING;
                break;
            case "NEW":
                presetType = PresetType.NEW;
                break;
            case "FEATURE":
                presetType = PresetType.FEATURE;
                break;
            case "CUSTOM":
                presetType = PresetType.CUSTOM;
                break;
            case "VIP":
                presetType = PresetType.VIP;
                break;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(str));
        }
        return presetType;
    }
}
