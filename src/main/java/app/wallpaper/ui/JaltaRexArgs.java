/*
 * Reads the navigation arguments presetId and isNewPreset from a Bundle into a map, filling in 1
 * and false when a key is absent. It gives value equality, hashing and text output over those two
 * entries.
 */
package app.wallpaper.ui;

import android.os.Bundle;

import java.util.HashMap;

public final class JaltaRexArgs {
    public final HashMap values = new HashMap();

    public static JaltaRexArgs fromBundle(Bundle bundle) {
        JaltaRexArgs jaltaRexArgs = new JaltaRexArgs();
        // The bundle must be non-null, because its class loader is set before any key is read.
        bundle.setClassLoader(JaltaRexArgs.class.getClassLoader());
        if (bundle.containsKey("presetId")) {
            jaltaRexArgs.values.put("presetId", Integer.valueOf(bundle.getInt("presetId")));
        } else {
            jaltaRexArgs.values.put("presetId", 1);
        }
        if (bundle.containsKey("isNewPreset")) {
            jaltaRexArgs.values.put("isNewPreset", Boolean.valueOf(bundle.getBoolean("isNewPreset")));
        } else {
            jaltaRexArgs.values.put("isNewPreset", Boolean.FALSE);
        }
        return jaltaRexArgs;
    }

    public final boolean isNewPreset() {
        return (Boolean) this.values.get("isNewPreset");
    }

    public final int getPresetId() {
        return (Integer) this.values.get("presetId");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || JaltaRexArgs.class != obj.getClass()) {
            return false;
        }
        JaltaRexArgs jaltaRexArgs = (JaltaRexArgs) obj;
        // For instances built by fromBundle both keys are always present, so the result comes down
        // to comparing presetId and then isNewPreset.
        if (this.values.containsKey("presetId") != jaltaRexArgs.values.containsKey("presetId") || getPresetId() != jaltaRexArgs.getPresetId() || this.values.containsKey("isNewPreset") != jaltaRexArgs.values.containsKey("isNewPreset")) {
            return false;
        }
        return isNewPreset() == jaltaRexArgs.isNewPreset();
    }

    public final int hashCode() {
        // Example: presetId 1 with isNewPreset false gives (1 + 31) * 31 + 0 = 992, and with
        // isNewPreset true it gives 993.
        return (isNewPreset() ? 1 : 0) + ((getPresetId() + 31) * 31);
    }

    public final String toString() {
        return "JaltaRexFragmentArgs{presetId=" + getPresetId() + ", isNewPreset=" + isNewPreset() + "}";
    }
}
