/*
 * Checks how ConfigLoader reads and writes presets for a Config: from assets, from preset text
 * files and through the live wallpaper's shared preferences. A preset sets only the values it
 * names. A missing or unreadable preset puts every value back to its default, except device
 * settings such as GPU_ANIMATION and QUALITY_BASE_VALUE, which loading a preset leaves alone.
 * Whole configs are compared through displayConfigValues, which is also the text written as a
 * preset file.
 */
package app.fluid;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.content.res.AssetManager;

import com.magicfluids.Config;
import com.magicfluids.ConfigID;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class ConfigLoaderTest {
    /**
     * Each test gets its own folder, removed after it.
     */
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    /** Changes values of every type, preset-related or not. */
    static Config edited() {
        Config config = new Config();
        config.getFloatVal(ConfigID.SIM_SPEED).Value = 0.8f;
        config.getIntVal(ConfigID.COLOR2).Value = 0xFF123456;
        config.getIntVal(ConfigID.FLUID_TYPE).Value = 2;
        config.setBool(ConfigID.GLOW, true);
        config.getIntVal(ConfigID.GPU_ANIMATION).Value = 5;
        return config;
    }

    @Test
    public void assetPresetSetsNamedValuesAndMissingAssetResetsThem() {
        AssetManager assets = RuntimeEnvironment.getApplication().getAssets();
        Config config = edited();
        // The preset's name loses its whitespace: presets/config/LavaFlow.
        ConfigLoader.loadPresetFromAssets("Lava Flow", assets, config);
        // SWIRLINESS, MULTI_COLOR1 and COLOR2 come from the asset, and COLOR2 replaces the colour
        // that edited set; GPU_ANIMATION keeps edited's 5.
        assertEquals(0.8f, config.getFloatVal(ConfigID.SWIRLINESS).Value, 0f);
        assertEquals(-23296, config.getInt(ConfigID.MULTI_COLOR1));
        assertEquals(0xFFFFE020, config.getInt(ConfigID.COLOR2));
        assertEquals(5, config.getInt(ConfigID.GPU_ANIMATION));

        // With no asset by this name, everything except the device setting resets, so the expected
        // config is a default one with GPU_ANIMATION at 5.
        ConfigLoader.loadPresetFromAssets("No Such Preset", assets, config);
        Config defaults = new Config();
        defaults.getIntVal(ConfigID.GPU_ANIMATION).Value = 5;
        assertEquals(defaults.displayConfigValues(), config.displayConfigValues());
    }

    @Test
    public void customPresetFileSetsPresetValuesAndMissingFileResetsThem() throws Exception {
        File file = tmp.newFile("custom_preset_1.txt");
        // The file holds every one of edited's values, GPU_ANIMATION 5 among them.
        Files.write(file.toPath(), edited().displayConfigValues().getBytes(StandardCharsets.UTF_8));
        Config loaded = new Config();
        // Set beforehand to show that loading a preset file leaves it as it is.
        loaded.getIntVal(ConfigID.QUALITY_BASE_VALUE).Value = 2;
        ConfigLoader.loadPresetFromFile(file.getPath(), loaded);
        assertEquals(0.8f, loaded.getFloatVal(ConfigID.SIM_SPEED).Value, 0f);
        assertEquals(0xFF123456, loaded.getInt(ConfigID.COLOR2));
        assertEquals(2, loaded.getInt(ConfigID.FLUID_TYPE));
        assertEquals(true, loaded.getBool(ConfigID.GLOW));
        // Device settings are not part of a preset.
        assertEquals(3, loaded.getInt(ConfigID.GPU_ANIMATION));
        assertEquals(2, loaded.getInt(ConfigID.QUALITY_BASE_VALUE));

        // A missing file resets the values to their defaults and again keeps QUALITY_BASE_VALUE at
        // 2.
        ConfigLoader.loadPresetFromFile(new File(tmp.getRoot(), "missing.txt").getPath(), loaded);
        Config defaults = new Config();
        defaults.getIntVal(ConfigID.QUALITY_BASE_VALUE).Value = 2;
        assertEquals(defaults.displayConfigValues(), loaded.displayConfigValues());
    }

    @Test
    public void presetTextRules() throws Exception {
        File file = tmp.newFile("rules.txt");
        // Colours are made opaque; whitespace of any kind separates tokens.
        Files.write(file.toPath(), "COLOR1 255\tGLOW   true\n\nSIM_SPEED 0.25\n".getBytes(StandardCharsets.UTF_8));
        Config config = new Config();
        ConfigLoader.loadPresetFromFile(file.getPath(), config);
        // 255 alone has no alpha; the loader sets the top byte, which gives 0xFF0000FF.
        assertEquals(0xFF0000FF, config.getInt(ConfigID.COLOR1));
        assertEquals(true, config.getBool(ConfigID.GLOW));
        // A float of 0.25 reads as 25 percent.
        assertEquals(25, config.getFloatVal(ConfigID.SIM_SPEED).getPercent());
        // An odd token count makes the whole text unreadable: every value goes back to its default.
        Files.write(file.toPath(), "COLOR1 255 GLOW".getBytes(StandardCharsets.UTF_8));
        ConfigLoader.loadPresetFromFile(file.getPath(), config);
        assertEquals(new Config().displayConfigValues(), config.displayConfigValues());
    }

    @Test
    public void liveWallpaperPrefsGiveBackTheSavedValues() {
        Application app = RuntimeEnvironment.getApplication();
        Config saved = edited();
        // Writes to the LWPSettings preferences, which the ConfigSource below reads back.
        ConfigLoader.savePresetToPrefs(app, saved);
        Config read = new Config();
        ConfigLoader.applySettings(new ConfigSource(app.getSharedPreferences("LWPSettings", Context.MODE_PRIVATE)), read, true);
        // Every value, the device setting included, survives the round trip through the
        // preferences.
        assertEquals(saved.displayConfigValues(), read.displayConfigValues());
    }
}
