/*
 * Holds the editor screen's state as three MutableStateFlow values: the tab mode, the preview flag
 * and the preset list. Each one is exposed read-only through asStateFlow. The constructor also
 * starts LoadPresetsCoroutine in viewModelScope, so that work is cancelled when the view model is
 * cleared. FluidActionHandler and CustomPresetFilter write the mutable flows directly.
 */
package app.wallpaper.ui;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import repository.PresetRepository;

public final class PresetViewModel extends ViewModel {
    public final MutableStateFlow showPreview;
    public final StateFlow showPreviewFlow;
    public final MutableStateFlow modeState;
    public final StateFlow modeStateFlow;
    public final PresetRepository presetRepository;
    public final MutableStateFlow presetsState;
    public final StateFlow presetsStateFlow;

    public PresetViewModel(PresetRepository presetRepository) {
        super();
        // A null repository throws here, before any flow is created or the load is started.
        Intrinsics.checkNotNullParameter(presetRepository, "presetRepository");
        this.presetRepository = presetRepository;
        MutableStateFlow modeFlow = StateFlowKt.MutableStateFlow(TabType.NONE);
        this.modeState = modeFlow;
        this.modeStateFlow = FlowKt.asStateFlow(modeFlow);
        MutableStateFlow previewFlow = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.showPreview = previewFlow;
        this.showPreviewFlow = FlowKt.asStateFlow(previewFlow);
        MutableStateFlow presetsFlow = StateFlowKt.MutableStateFlow(CollectionsKt.emptyList());
        this.presetsState = presetsFlow;
        this.presetsStateFlow = FlowKt.asStateFlow(presetsFlow);
        // Launched last, after all three flows exist, so the coroutine finds every field already
        // set.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPresetsCoroutine(this, null));
    }
}
