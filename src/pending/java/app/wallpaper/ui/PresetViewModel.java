package app.wallpaper.ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.e1_2;

import app.data.PresetRepository;

import zh.l1_2;
import zh.m1_2;
import zh.t0_2;

/**
 * Holds the screen's preview flag, tab mode and preset list, each as a mutable state with a
 * read-only flow beside it.
 */
public final class PresetViewModel extends ViewModel {
    public final l1_2 showPreview;
    public final t0_2 showPreviewFlow;
    public final l1_2 modeState;
    public final t0_2 modeStateFlow;
    public final PresetRepository presetRepository;
    public final l1_2 presetsState;
    public final t0_2 presetsStateFlow;

    public PresetViewModel(PresetRepository presetRepository) {
        b8.f_2.j(presetRepository, "presetRepository");
        super();
        this.presetRepository = presetRepository;
        l1_2 modeFlow = m1_2.a(TabType.NONE);
        this.modeState = modeFlow;
        this.modeStateFlow = new t0_2(modeFlow);
        l1_2 previewFlow = m1_2.a(Boolean.FALSE);
        this.showPreview = previewFlow;
        this.showPreviewFlow = new t0_2(previewFlow);
        l1_2 presetsFlow = m1_2.a(te.q_2.a);
        this.presetsState = presetsFlow;
        this.presetsStateFlow = new t0_2(presetsFlow);
        // Loading starts last, after every state field is assigned, so the coroutine never sees
        // one unset.
        y0.a_2.H(e1_2.f(this), null, null, new LoadPresetsCoroutine(this, null), 3);
    }
}
