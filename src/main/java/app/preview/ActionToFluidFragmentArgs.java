/*
 * Describes a navigation step from the preview screen to the fluid screen, carrying a preset id
 * and a create-new flag in a map. getArguments turns the map into a Bundle and fills in defaults
 * for absent keys, so the Bundle always has both entries. The getters, equals, hashCode and
 * toString read the map directly.
 */
package app.preview;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.magicfluids.jaltarex.livewallpaper.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionToFluidFragmentArgs implements NavDirections {
    /**
     * Values are read back as Integer for "presetId" and as Boolean for "isCreateNew", so any
     * other type stored under those keys causes a ClassCastException.
     */
    public final HashMap arguments = new HashMap();

    public boolean isCreateNew() {
        // With no "isCreateNew" entry, get returns null and unboxing throws NullPointerException;
        // only getArguments supplies a default.
        return ((Boolean) this.arguments.get("isCreateNew")).booleanValue();
    }

    @SuppressLint({"ResourceType"})
    public int getActionId() {
        return R.id.action_previewFragment_to_fluidFragment;
    }

    public int getPresetId() {
        return ((Integer) this.arguments.get("presetId")).intValue();
    }

    @NonNull
    @SuppressLint({"ResourceType"})
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("presetId")) {
            __result.putInt("presetId", ((Integer) this.arguments.get("presetId")).intValue());
        } else {
            // An absent preset id is sent as 1.
            __result.putInt("presetId", 1);
        }
        if (this.arguments.containsKey("isCreateNew")) {
            __result.putBoolean("isCreateNew", ((Boolean) this.arguments.get("isCreateNew")).booleanValue());
        } else {
            __result.putBoolean("isCreateNew", false);
        }
        return __result;
    }

    @Override // java.lang.Object
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ActionToFluidFragmentArgs that = (ActionToFluidFragmentArgs) object;
        if (this.arguments.containsKey("presetId") != that.arguments.containsKey("presetId") || getPresetId() != that.getPresetId() || this.arguments.containsKey("isCreateNew") != that.arguments.containsKey("isCreateNew") || isCreateNew() != that.isCreateNew()) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Example: presetId 5 and isCreateNew true give 31*(5+31)=1116, plus 1 is 1117, times 31
        // is 34627, and then the action id is added.
        return (31 * ((31 * (getPresetId() + 31)) + (isCreateNew() ? 1 : 0))) + 0 + getActionId();
    }

    @Override // java.lang.Object
    public String toString() {
        return "ActionPreviewFragmentToFluidFragment(actionId=" + getActionId() + "){presetId=" + getPresetId() + ", isCreateNew=" + isCreateNew() + "}";
    }
}
