/*
 * Maps PresetType ordinals to switch branch numbers: ALL maps to 1, and every other type stays 0.
 */
package app.themes;

import preset.PresetType;

public abstract class PresetTypeMapping {
    public static final int[] WhenMappings_All;

    static {
        int[] iArr = new int[PresetType.values().length];
        // NoSuchFieldError is swallowed so the table still loads if ALL is absent at runtime,
        // leaving every entry 0.
        try {
            iArr[PresetType.ALL.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        WhenMappings_All = iArr;
    }
}
