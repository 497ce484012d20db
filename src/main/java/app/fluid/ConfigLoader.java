/*
 * Loads preset settings into a Config from a bundled asset or a file on disk, and saves every
 * Config value to SharedPreferences. Both loaders read the whole text, wrap it in a ConfigSource
 * (whitespace-separated name/value pairs) and pass it to applySettings with all=false, so only
 * preset-related values change. applySettings walks the Config map and, by the source's mode,
 * looks each value up by its enum name in the parsed map or in SharedPreferences, falling back to
 * the value's Default. A read failure leaves an empty source, which resets preset-related values
 * to their defaults.
 */
package app.fluid;

import android.content.SharedPreferences;
import android.content.res.AssetManager;

import com.magicfluids.Config;
import com.magicfluids.ConfigID;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import android.content.Context;

import kotlin.text.Charsets;
import kotlin.text.Regex;

/**
 * Declared abstract with only static members, so callers use it without creating instances.
 */
public abstract class ConfigLoader {
    public static void loadPresetFromAssets(String presetName, AssetManager assetManager, Config config) {
        String settingsString;
        String path = "presets/config/";

        // All whitespace is removed before the asset path is built, e.g. "Blue Sky" opens
        // "presets/config/BlueSky".
        presetName = new Regex("\\s+").replace(presetName, "");
        byte[] buffer = null;
        InputStream is = null;
        try {
            // A null AssetManager leaves the stream null, so buffer stays null and the preset is
            // applied from empty text.
            if (assetManager != null) {
                is = assetManager.open(path + presetName);
            }
            if (is != null) {
                var byteArr = new byte[is.available()];
                is.read(byteArr);
                is.close();
                buffer = byteArr;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }


        // A null buffer (no manager or an IOException) becomes an empty string, which parses to an
        // empty map.
        settingsString = new String(buffer != null ? buffer : new byte[0], Charsets.UTF_8);

        ConfigSource configSource = new ConfigSource(
                settingsString
        );

        // With all=false only values flagged IsPresetRelated are overwritten; the rest of the
        // Config keeps its current values.
        applySettings(configSource, config, false);
    }

    /**
     * Each written value becomes the stored value if one exists, otherwise its Default, so a name
     * missing from the source resets that value rather than keeping its current Value. Mode 0
     * reads the parsed String map; mode 1 reads SharedPreferences; any other mode writes nothing.
     * With all=true every entry is written, not just the preset-related ones.
     */
    public static void applySettings(
    ConfigSource configSource,
    Config config,
    boolean all
    ) {
        Map<ConfigID, Config.ConfigVal> configMap = config.getMap();

        for (Map.Entry<ConfigID, Config.ConfigVal> entry : configMap.entrySet()) {
            ConfigID key = entry.getKey();
            Config.ConfigVal val = entry.getValue();
            if (all || val.IsPresetRelated) {
                switch (configSource.mode) {
                    case 0:
                        if (val.Type == Config.ConfigVal.DataType.FLOAT) {
                            Config.FloatVal el = (Config.FloatVal) val;
                            String name = key.name();
                            float defaultVal = el.Default;
                            // Values in the parsed map are raw strings; a malformed number makes
                            // parseFloat throw NumberFormatException, which is not caught here and
                            // reaches the caller.
                            String string = (String) ((Map) configSource.source).get(name);
                            if (string != null) {
                                defaultVal = Float.parseFloat(string);
                            }
                            el.Value = defaultVal;
                        }
                        if (val.Type == Config.ConfigVal.DataType.INT) {
                            Config.IntVal el = (Config.IntVal) val;
                            String name = key.name();
                            int defaultVal = el.Default;
                            String string = (String) ((Map) configSource.source).get(name);
                            if (string != null) {
                                defaultVal = Integer.parseInt(string);
                            }
                            el.Value = defaultVal;
                            // Color ints always end up fully opaque, e.g. a stored 0x00123456
                            // becomes 0xFF123456.
                            if (el.IsColor) {
                                el.Value |= 0xFF000000;
                            }
                        }
                        if (val.Type == Config.ConfigVal.DataType.BOOL) {
                            Config.BoolVal el = (Config.BoolVal) val;
                            String name = key.name();
                            boolean defaultVal = el.Default;
                            String string = (String) ((Map) configSource.source).get(name);
                            if (string != null) {
                                // parseBoolean yields true only for "true" in any letter case; any
                                // other text gives false.
                                defaultVal = Boolean.parseBoolean(string);
                            }
                            el.Value = defaultVal;
                        }
                        break;
                    case 1:
                        if (val.Type == Config.ConfigVal.DataType.FLOAT) {
                            Config.FloatVal el = (Config.FloatVal) val;
                            String name = key.name();
                            float defaultVal = el.Default;
                            SharedPreferences sharedPreferences = (SharedPreferences) configSource.source;
                            // SharedPreferences returns the Default passed in when the key is
                            // absent; a key stored with a different type throws
                            // ClassCastException.
                            defaultVal = sharedPreferences.getFloat(name, defaultVal);
                            el.Value = defaultVal;
                        }
                        if (val.Type == Config.ConfigVal.DataType.INT) {
                            Config.IntVal el = (Config.IntVal) val;
                            String name = key.name();
                            int defaultVal = el.Default;
                            SharedPreferences sharedPreferences = (SharedPreferences) configSource.source;
                            defaultVal = sharedPreferences.getInt(name, defaultVal);
                            el.Value = defaultVal;
                            // The same opaque-alpha rule as mode 0 applies to colors read from
                            // SharedPreferences.
                            if (el.IsColor) {
                                el.Value |= 0xFF000000;
                            }
                        }
                        if (val.Type == Config.ConfigVal.DataType.BOOL) {
                            Config.BoolVal el = (Config.BoolVal) val;
                            String name = key.name();
                            boolean defaultVal = el.Default;
                            SharedPreferences sharedPreferences = (SharedPreferences) configSource.source;
                            defaultVal = sharedPreferences.getBoolean(name, defaultVal);
                            el.Value = defaultVal;
                        }
                }
            }
        }
    }

    /**
     * Lines are rejoined with '\n', which the whitespace split in ConfigSource treats as a
     * separator like spaces. A missing file only prints a message and leaves the text empty, so
     * preset-related values fall back to their defaults.
     */
    public static void loadPresetFromFile(String filePath, Config config) {
        File file = new File(filePath);
        StringBuilder text = new StringBuilder();
        try {
            if (file.exists()) {
                FileReader fr = new FileReader(file);
                BufferedReader br = new BufferedReader(fr);
                String line;
                while ((line = br.readLine()) != null) {
                    text.append(line);
                    text.append('\n');
                }
                br.close();
            } else {
                System.out.println("File not found: "+filePath);
            }
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        String settingsString = text.toString();

        ConfigSource configSource = new ConfigSource(
                settingsString
        );

        applySettings(configSource, config, false);
    }

    /**
     * Every value is written under key.name() to "LWPSettings" (private mode), not only
     * preset-related ones. A null context writes nothing. apply() commits asynchronously.
     */
    public static void savePresetToPrefs(Context context, Config config) {
        SharedPreferences.Editor prefEdit;
        // A null context gives a null SharedPreferences and a null editor, which turns every put
        // below into a no-op.
        SharedPreferences sharedPref = context != null ? context.getSharedPreferences("LWPSettings", Context.MODE_PRIVATE) : null;
        var settingMap = config.getMap();

        if (sharedPref != null) {
            prefEdit = sharedPref.edit();
        } else {
            prefEdit = null;
        }

        // Keys are the same enum names applySettings reads in mode 1, so a ConfigSource built on
        // these preferences restores what is saved here.
        for (var entry : settingMap.entrySet()) {
            var val = entry.getValue();
            var key = entry.getKey();

            if (val.Type == Config.ConfigVal.DataType.FLOAT && prefEdit != null) {
                prefEdit.putFloat(key.name(), ((Config.FloatVal) val).Value);
            }
            if (val.Type == Config.ConfigVal.DataType.INT && prefEdit != null) {
                // Color ints are stored as held in Value, which includes the alpha bits forced on
                // load.
                prefEdit.putInt(key.name(), ((Config.IntVal) val).Value);
            }
            if (val.Type == Config.ConfigVal.DataType.BOOL && prefEdit != null) {
                prefEdit.putBoolean(key.name(), ((Config.BoolVal) val).Value);
            }
        }
        if (prefEdit != null) {
            prefEdit.apply();
        }

    }

}
