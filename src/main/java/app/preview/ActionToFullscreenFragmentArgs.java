/*
 * Describes a navigation step from the preview screen to the fullscreen screen, carrying only a
 * preset id in a map. getArguments turns the map into a Bundle and supplies 1 when the id is
 * absent. getPresetId, equals, hashCode and toString read the stored value directly.
 */
package app.preview;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.magicfluids.jaltarex.livewallpaper.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

public final class ActionToFullscreenFragmentArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    @SuppressLint({"ResourceType"})
    public int getActionId() {
        return R.id.action_previewFragment_to_fullscreenFragment;
    }

    public int getPresetId() {
        // The stored value is unboxed as an Integer, so a missing "presetId" entry makes this
        // throw NullPointerException.
        return ((Integer) this.arguments.get("presetId")).intValue();
    }

    @NonNull
    @SuppressLint({"ResourceType"})
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("presetId")) {
            __result.putInt("presetId", ((Integer) this.arguments.get("presetId")).intValue());
        } else {
            __result.putInt("presetId", 1);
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
        ActionToFullscreenFragmentArgs that = (ActionToFullscreenFragmentArgs) object;
        if (this.arguments.containsKey("presetId") != that.arguments.containsKey("presetId") || getPresetId() != that.getPresetId()) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Example: presetId 5 gives 31*(5+31)=1116, and the action resource id is added to that.
        return (31 * (getPresetId() + 31)) + 0 + getActionId();
    }

    @Override // java.lang.Object
    public String toString() {
        return "ActionPreviewFragmentToFullscreenFragment(actionId=" + getActionId() + "){presetId=" + getPresetId() + "}";
    }
}
