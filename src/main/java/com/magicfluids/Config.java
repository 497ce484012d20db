package com.magicfluids;

import java.util.EnumMap;
import java.util.Map;

/**
 * The simulation's settings: one value per ConfigID, each with its default. Floats run from 0 to 1
 * (the settings pages show them in percent). Preset-related values are the ones a preset sets; the
 * three quality settings belong to the device and are not. Current is the config of the app's
 * screens, LWPCurrent the live wallpaper's.
 */
public final class Config {
    public static final Config Current = new Config();
    public static final Config LWPCurrent = new Config();

    /** Set by the app after saving a new wallpaper config; the wallpaper and its preview each reload once. */
    public boolean ReloadRequired;
    public boolean ReloadRequiredPreview;

    private final Map<ConfigID, ConfigVal> map = new EnumMap<>(ConfigID.class);

    public abstract static class ConfigVal {
        public enum DataType { FLOAT, INT, BOOL }

        public final DataType Type;
        public final boolean IsPresetRelated;

        ConfigVal(DataType type, boolean isPresetRelated) {
            Type = type;
            IsPresetRelated = isPresetRelated;
        }
    }

    public static final class FloatVal extends ConfigVal {
        public float Value;
        public final float Default;

        FloatVal(float def) {
            super(DataType.FLOAT, true);
            Value = Default = def;
        }

        public int getPercent() {
            return Math.round(Value * 100f);
        }

        public void setPercent(int percent) {
            Value = percent / 100f;
        }
    }

    public static final class IntVal extends ConfigVal {
        public int Value;
        public final int Default;
        public final boolean IsColor;

        IntVal(int def, boolean isColor, boolean isPresetRelated) {
            super(DataType.INT, isPresetRelated);
            Value = Default = def;
            IsColor = isColor;
        }
    }

    public static final class BoolVal extends ConfigVal {
        public boolean Value;
        public final boolean Default;

        BoolVal(boolean def) {
            super(DataType.BOOL, true);
            Value = Default = def;
        }
    }

    public Config() {
        map.put(ConfigID.GPU_ANIMATION, new IntVal(3, false, false));
        map.put(ConfigID.QUALITY_BASE_VALUE, new IntVal(1, false, false));
        map.put(ConfigID.EFFECTS_QUALITY, new IntVal(2, false, false));
        for (ConfigID id : new ConfigID[]{ConfigID.FLUID_TYPE, ConfigID.BORDER_MODE, ConfigID.INPUT_SWIPE_MODE,
                ConfigID.NUM_SOURCES, ConfigID.PARTICLES_MODE, ConfigID.PARTICLES_SHAPE, ConfigID.PARTICLES_MIXING_MODE,
                ConfigID.COLOR_OPTION, ConfigID.COLOR_CHANGE, ConfigID.PE_SCATTER_TYPE, ConfigID.PE_MIRROR_TYPE,
                ConfigID.DETAIL_TEXTURE}) {
            map.put(id, new IntVal(0, false, true));
        }
        int[] palette = {0xFFFF2020, 0xFFFF9000, 0xFFFFE020, 0xFF20E040, 0xFF2060FF, 0xFFC020FF};
        for (int i = 0; i < 6; i++) {
            map.put(ConfigID.values[ConfigID.COLOR_ACTIVE0.ordinal() + i], new BoolVal(i < 3));
            map.put(ConfigID.values[ConfigID.COLOR0.ordinal() + i], new IntVal(palette[i], true, true));
        }
        for (int i = 0; i < 3; i++) {
            map.put(ConfigID.values[ConfigID.DCOLOR_ACTIVE0.ordinal() + i], new BoolVal(true));
            map.put(ConfigID.values[ConfigID.DCOLOR0.ordinal() + i], new IntVal(palette[i * 2 + 1], true, true));
        }
        map.put(ConfigID.BACKGROUND_COLOR, new IntVal(0xFF000000, true, true));
        int[] scale = {0xFF000000, 0xFF001040, 0xFF0040A0, 0xFF40A0FF, 0xFFFFFFFF,
                0xFF200010, 0xFF800040, 0xFFFF4080, 0xFFFFE0F0};
        for (int i = 0; i < 9; i++) {
            map.put(ConfigID.values[ConfigID.MULTI_COLOR0.ordinal() + i], new IntVal(scale[i], true, true));
        }
        map.put(ConfigID.LIGHT_COLOR, new IntVal(0xFFFFFFFF, true, true));
        for (ConfigID id : new ConfigID[]{ConfigID.AUTO_ON_RESUME, ConfigID.PAINT_ENABLED, ConfigID.SHADING_ENABLED}) {
            map.put(id, new BoolVal(true));
        }
        for (ConfigID id : new ConfigID[]{ConfigID.INPUT_SWIPE_CONSTANT, ConfigID.FLASH_ENABLED,
                ConfigID.PARTICLES_ENABLED, ConfigID.MULTI_COLOR_DOUBLE, ConfigID.CARTOON_COLORS,
                ConfigID.MAGIC_PALETTE_BLACK_BACKGR, ConfigID.INVERT_COLORS, ConfigID.OVERBRIGHT_COLORS,
                ConfigID.PE_EDGE, ConfigID.PE_SCATTER, ConfigID.PE_MULTIIMAGE, ConfigID.PE_MULTIIMAGE_COLORING,
                ConfigID.PE_MIRROR, ConfigID.PE_MIRROR_COLORING, ConfigID.SHADING_SPEC_ONLY_GLOW, ConfigID.GLOW,
                ConfigID.SHADOW_SOURCE, ConfigID.SHADOW_SELF, ConfigID.SHADOW_INVERSE, ConfigID.LIGHT_SOURCE,
                ConfigID.USE_DETAIL_TEXTURE}) {
            map.put(id, new BoolVal(false));
        }
        // The rest are the floats, at mid range.
        for (ConfigID id : ConfigID.values) {
            if (!map.containsKey(id)) {
                map.put(id, new FloatVal(0.5f));
            }
        }
    }

    public Map<ConfigID, ConfigVal> getMap() {
        return map;
    }

    public FloatVal getFloatVal(ConfigID id) {
        return (FloatVal) map.get(id);
    }

    public IntVal getIntVal(ConfigID id) {
        return (IntVal) map.get(id);
    }

    public BoolVal getBoolVal(ConfigID id) {
        return (BoolVal) map.get(id);
    }

    public int getInt(ConfigID id) {
        return getIntVal(id).Value;
    }

    public boolean getBool(ConfigID id) {
        return getBoolVal(id).Value;
    }

    public boolean getBool(int ordinal) {
        return getBool(ConfigID.values[ordinal]);
    }

    public void setBool(ConfigID id, boolean value) {
        getBoolVal(id).Value = value;
    }

    /** Copies every value (not the reload flags). */
    public void copyValuesFrom(Config other) {
        for (Map.Entry<ConfigID, ConfigVal> entry : map.entrySet()) {
            ConfigVal val = entry.getValue();
            ConfigVal src = other.map.get(entry.getKey());
            if (val instanceof FloatVal) {
                ((FloatVal) val).Value = ((FloatVal) src).Value;
            } else if (val instanceof IntVal) {
                ((IntVal) val).Value = ((IntVal) src).Value;
            } else {
                ((BoolVal) val).Value = ((BoolVal) src).Value;
            }
        }
    }

    /**
     * The config as the text ConfigLoader reads: one "NAME value" line per value, in decimal
     * (colours as signed ints) and true/false.
     */
    public String displayConfigValues() {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<ConfigID, ConfigVal> entry : map.entrySet()) {
            ConfigVal val = entry.getValue();
            text.append(entry.getKey().name()).append(' ');
            if (val instanceof FloatVal) {
                text.append(((FloatVal) val).Value);
            } else if (val instanceof IntVal) {
                text.append(((IntVal) val).Value);
            } else {
                text.append(((BoolVal) val).Value);
            }
            text.append('\n');
        }
        return text.toString();
    }
}
