/*
 * Binds a SeekBar to an integer config value. refresh copies Value into the progress unchanged,
 * and both public fields must be assigned before refresh runs.
 */
package app.settings.ui;

import android.widget.SeekBar;

import com.magicfluids.Config;

public final class IntSeekBinding extends ConfigBinding {
    public Config.IntVal intValue;
    public SeekBar seekBar;

    @Override // app.settings.ui.ConfigBinding
    public final void refresh() {
        this.seekBar.setProgress(this.intValue.Value);
    }

    public IntSeekBinding(BaseConfigPage parentTab) {
        super(parentTab);
    }
}
