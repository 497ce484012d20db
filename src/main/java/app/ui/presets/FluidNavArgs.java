package app.ui.presets;

import android.os.Bundle;

import com.magicfluids.jaltarex.livewallpaper.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Tham số của hành động điều hướng từ màn hình Yêu thích sang màn hình Fluid.
 * <p>
 * Lưu trữ ID của Preset cần hiển thị và cờ cho biết có tạo mới hay không.
 */
public final class FluidNavArgs implements NavDirections {
    public final HashMap arguments;

    /**
     * Khởi tạo mới các tham số điều hướng; giá trị mặc định được dùng khi tạo Bundle.
     */
    public FluidNavArgs() {
        this.arguments = new HashMap();
    }

    @Override // NavDirections
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        // Missing keys get defaults only in the bundle: presetId 1 and isCreateNew false.
        if (this.arguments.containsKey("presetId")) {
            bundle.putInt("presetId", (Integer) this.arguments.get("presetId"));
        } else {
            bundle.putInt("presetId", 1);
        }
        if (this.arguments.containsKey("isCreateNew")) {
            bundle.putBoolean("isCreateNew", (Boolean) this.arguments.get("isCreateNew"));
        } else {
            bundle.putBoolean("isCreateNew", false);
        }
        return bundle;
    }

    @Override // NavDirections
    public final int getActionId() {
        return R.id.action_favoritesFragment_to_fluidFragment;
    }

    /**
     * With no value stored, unboxing null throws NullPointerException. The defaults in
     * getArguments() do not apply here.
     */
    public final boolean isCreateNew() {
        return (Boolean) this.arguments.get("isCreateNew");
    }

    public final int getPresetId() {
        return (Integer) this.arguments.get("presetId");
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && FluidNavArgs.class == obj.getClass()) {
            FluidNavArgs fluidNavArgs = (FluidNavArgs) obj;
            // Equality compares whether each key is present as well as the stored values.
            return this.arguments.containsKey("presetId") == fluidNavArgs.arguments.containsKey("presetId") && getPresetId() == fluidNavArgs.getPresetId() && this.arguments.containsKey("isCreateNew") == fluidNavArgs.arguments.containsKey("isCreateNew") && isCreateNew() == fluidNavArgs.isCreateNew();
        }
        return false;
    }

    public final int hashCode() {
        // Example: presetId 2 and isCreateNew true give ((2 + 31) * 31 + 1) * 31 + actionId =
        // 31744 + actionId.
        return ((((getPresetId() + 31) * 31) + (isCreateNew() ? 1 : 0)) * 31) + R.id.action_favoritesFragment_to_fluidFragment;
    }

    public final String toString() {
        return "ActionFavoritesFragmentToFluidFragment(actionId=" + R.id.action_favoritesFragment_to_fluidFragment + "){presetId=" + getPresetId() + ", isCreateNew=" + isCreateNew() + '}';
    }
}
