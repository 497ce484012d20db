package create;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.magicfluids.jaltarex.livewallpaper.R;

import java.util.HashMap;

/** The create tab's direction to the fluid editor: presetId (default 1) and isCreateNew (default false). */
public final class PresetArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("presetId", arguments.containsKey("presetId") ? (Integer) arguments.get("presetId") : 1);
        bundle.putBoolean("isCreateNew", arguments.containsKey("isCreateNew") && (Boolean) arguments.get("isCreateNew"));
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_createFragment_to_fluidFragment;
    }
}
