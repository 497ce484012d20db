/*
 * Keeps a compound button and a boolean config value in step. The constructor registers a change
 * listener on the button, and refresh copies the stored Value into the checked state.
 */
package app.settings.ui;

import android.widget.CompoundButton;

import com.magicfluids.Config;

import clipboard.CheckedChangeListener;
import kotlin.jvm.internal.Intrinsics;

public final class CheckBoxBinding extends ConfigBinding {
    public final CompoundButton checkBox;
    public final Config.BoolVal boolValue;

    public CheckBoxBinding(CompoundButton checkBox, Config.BoolVal boolValue, BaseConfigPage tabPage) {
        super(tabPage);
        Intrinsics.checkNotNullParameter(tabPage, "tabPage");
        this.checkBox = checkBox;
        this.boolValue = boolValue;
        // The listener is attached in the constructor, so the binding reacts at once. When
        // refresh's setChecked changes the state, this listener fires too.
        checkBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
    }

    @Override // app.settings.ui.ConfigBinding
    public final void refresh() {
        this.checkBox.setChecked(this.boolValue.Value);
    }
}
