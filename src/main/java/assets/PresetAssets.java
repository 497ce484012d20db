/*
 * Maps a shipped preset to the asset path of its thumbnail.
 */
package assets;

import preset.Preset;

/** Where the shipped presets' thumbnails are: assets/presets/image/<name without whitespace>.png. */
public final class PresetAssets {
    private PresetAssets() {
    }

    public static String imagePath(Preset preset) {
        // Every run of whitespace is removed, so "Deep Blue" gives DeepBlue.png; a null name
        // throws.
        return "file:///android_asset/presets/image/" + preset.name.replaceAll("\\s+", "") + ".png";
    }
}
