/*
 * The navigation action from the success screen to the preview, which carries presetId in a
 * bundle.
 */
package app.success;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.magicfluids.jaltarex.livewallpaper.R;

import java.util.HashMap;

/** From the success screen to the preview of one of its presets (presetId, 1 when unset). */
public final class SuccessNavArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // An absent key gives 1, so an empty map gives presetId 1. A stored value must be an
        // Integer, and a stored null throws on unboxing.
        bundle.putInt("presetId", arguments.containsKey("presetId") ? (Integer) arguments.get("presetId") : 1);
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_successFragment_to_previewFragment;
    }
}
