/*
 * Writes the new checked state into the binding's value, then has the owning tab apply its config.
 * The write must come first so applyConfig reads the new state. Android also fires this on a
 * setChecked call from code that changes the state.
 */
package clipboard;

import android.widget.CompoundButton;

import app.settings.ui.CheckBoxBinding;

/** A settings checkbox or switch (kind 1): writes its value and applies the config. */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckBoxBinding binding;
    public final int kind;

    public CheckedChangeListener(CheckBoxBinding binding, int kind) {
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        binding.boolValue.Value = isChecked;
        binding.parentTab.applyConfig(0);
    }
}
