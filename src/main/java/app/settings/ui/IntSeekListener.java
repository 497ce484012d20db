/*
 * Seek bar listener that writes the progress directly into the owning binding's IntVal and then
 * asks the page to apply config with argument 1. The touch start and stop callbacks only
 * null-check.
 */
package app.settings.ui;

import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;

public final class IntSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final IntSeekBinding owner;

    public IntSeekListener(IntSeekBinding owner) {
        this.owner = owner;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        Intrinsics.checkNotNullParameter(seekBar, "seekBar");
        // fromUser is ignored, so a progress change made by refresh's setProgress also writes the
        // value and triggers an apply.
        this.owner.intValue.Value = progress;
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
