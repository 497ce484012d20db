/*
 * Fills the given Config in place and returns that same object, so a caller passing nothing
 * changes the shared current config.
 */
package preset

import app.fluid.ConfigLoader
import com.android.haki.system.AppContext
import com.magicfluids.Config

/**
 * The preset's fluid settings, loaded into [config] (by default Config.Current, the config the
 * in-app previews show): a custom preset's from its file, the others' from the app's assets.
 */
fun Preset.getConfig(config: Config = Config.Current): Config = config.also {
    // Only CUSTOM presets read a file; every other type is read from assets by name.
    if (typePreset == PresetType.CUSTOM) ConfigLoader.loadPresetFromFile(pathFluidCustom, it)
    else ConfigLoader.loadPresetFromAssets(name, AppContext.application().assets, it)
}
