package app.preset.db;

import com.bumptech.glide.c_2;

import adapters.PresetUpdateAdapter;
import preset.PresetType;
import storage.AppDatabase2;

public final class PresetDaoImpl implements PresetDao {
    public final AppDatabase2 database;
    public final c_2 insertAdapter;
    public final PresetUpdateAdapter updateAdapter;
    public PresetDaoImpl(AppDatabase2 appDatabase) {
        this.database = appDatabase;
        this.insertAdapter = new c_2(this);
        this.updateAdapter = new PresetUpdateAdapter(this);
    }
    /**
     * Depends on PresetType declaration order. Reordering the enum constants would write different
     * names for the same value, and stored rows would read back wrong.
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
            // An ordinal past VIP means a constant was added without a stored name, so this fails
            // loudly.
            if (ordinal != 5) {
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + presetType);
            }
            str = "VIP";
        }
        return str;
    }
    /**
     * Inverse of presetTypeToString and must stay in step with it. Matching is exact and
     * case-sensitive. A null argument throws, so callers check the column for null first.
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
}// PresetDaoImpl.java
