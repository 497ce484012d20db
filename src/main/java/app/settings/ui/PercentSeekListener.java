/*
 * Seek bar listener that converts the progress back into the owning binding's float value through
 * setPercent, then applies config with argument 1. The touch start and stop callbacks only
 * null-check.
 */
package app.settings.ui;

import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;

public final class PercentSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final PercentSeekBinding owner;

    public PercentSeekListener(PercentSeekBinding owner) {
        this.owner = owner;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");



        // Runs for programmatic progress changes too, since fromUser is never read. The
        // progress-to-float conversion is left to setPercent.
        this.owner.percentValue.setPercent(progress);
        this.owner.parentTab.applyConfig(1);
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
    }
}
