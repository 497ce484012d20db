/*
 * Binds a SeekBar to a float config value through its percent form. refresh sets progress from
 * getPercent, the counterpart of the listener's setPercent.
 */
package app.settings.ui;

import android.widget.SeekBar;

import com.magicfluids.Config;

public final class PercentSeekBinding extends ConfigBinding {
    public SeekBar seekBar;
    public Config.FloatVal percentValue;

    @Override // app.settings.ui.ConfigBinding
    public final void refresh() {
        this.seekBar.setProgress(this.percentValue.getPercent());
    }

    public PercentSeekBinding(BaseConfigPage parentTab) {
        super(parentTab);
    }
}
