/*
 * Navigation action from the themes screen to the preview screen, carrying one presetId argument.
 * The value is read from the arguments map, with 1 as the default when the key is absent. equals,
 * hashCode and toString all use that same default.
 */
package app.themes;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.magicfluids.jaltarex.livewallpaper.R;

import java.util.HashMap;

public final class ThemesToPreviewAction implements NavDirections {
    public final HashMap arguments = new HashMap();

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.arguments;
        // An empty map still yields a bundle with presetId 1, so the destination always receives
        // the key.
        if (hashMap.containsKey("presetId")) {
            bundle.putInt("presetId", ((Integer) hashMap.get("presetId")).intValue());
        } else {
            bundle.putInt("presetId", 1);
        }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_themesFragment_to_previewFragment;
    }

    public final int getPresetId() {
        return this.arguments.containsKey("presetId") ? ((Integer) this.arguments.get("presetId")).intValue() : 1;
    }

    @Override
    public final boolean equals(Object other) {
        boolean samePresetId;
        if (this == other) {
            return true;
        }
        if (other != null) {
            Class otherClass = other.getClass();
            if (ThemesToPreviewAction.class == otherClass) {
                ThemesToPreviewAction themesToPreviewAction = (ThemesToPreviewAction) other;
                // Key presence is compared before the value. An action without the key and one
                // holding presetId 1 both read 1, yet they are not equal.
                if (this.arguments.containsKey("presetId")
                        != themesToPreviewAction.arguments.containsKey("presetId")) {
                    return false;
                }
                if (getPresetId() == themesToPreviewAction.getPresetId()) {
                    samePresetId = true;
                } else {
                    samePresetId = false;
                }
                if (samePresetId) {
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ActionThemesFragmentToPreviewFragment(actionId=");
        sb.append(R.id.action_themesFragment_to_previewFragment);
        sb.append("){presetId=");
        sb.append(getPresetId());
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final int hashCode() {
        // For example, presetId 3 gives (3 + 31) * 31 = 1054, plus the action id. Equal actions
        // have equal ids, so the hash stays consistent with equals even though it ignores key
        // presence.
        return R.id.action_themesFragment_to_previewFragment
                + ((getPresetId() + 31) * 31);
    }
}
