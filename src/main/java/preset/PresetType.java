/*
 * DefaultPresetSource parses these names with valueOf, so renaming a constant breaks its lines.
 */
package preset;

/** Kind of a preset: the theme tabs (ALL, TRENDING, NEW, FEATURE, VIP) and the user's own (CUSTOM). */
public enum PresetType {
    ALL,
    TRENDING,
    NEW,
    FEATURE,
    CUSTOM,
    VIP
}
