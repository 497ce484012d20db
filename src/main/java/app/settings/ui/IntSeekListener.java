package app.settings.ui;

import android.widget.SeekBar;

import kotlin.jvm.internal.Intrinsics;

public final class IntSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final IntSeekBinding owner;

    public IntSeekListener(IntSeekBinding owner) {
        this.owner = owner;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar2, int i, boolean z) {
        Intrinsics.checkNotNullParameter(seekBar2, "seekBar2");
        this.owner.intValue.Value = i;
        this.owner.parentTab.applyConfig(1);
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar2) {
        Intrinsics.checkNotNullParameter(seekBar2, "seekBar2");
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar2) {
        Intrinsics.checkNotNullParameter(seekBar2, "seekBar2");
    }
}
