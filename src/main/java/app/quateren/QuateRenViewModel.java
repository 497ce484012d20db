/*
 * Holds the choose-screen preset state, starting as Loading. The constructor launches a coroutine
 * in viewModelScope, which is cancelled when the view model is cleared. That coroutine runs
 * FluidCollector.collectFluids, which is given this view model. selectedPreset is kept separately
 * and is not part of the flow.
 */
package app.quateren;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;
import preset.Preset;
import repository.PresetRepository;

public final class QuateRenViewModel extends ViewModel {
   public final PresetRepository presetRepository;
   public final MutableStateFlow state;
   public final StateFlow uiState;
   /** The fluid last chosen in the list. */
   public Preset selectedPreset;

   public QuateRenViewModel(PresetRepository presetRepository) {
      super();
      Intrinsics.checkNotNullParameter(presetRepository, "presetRepository");
      this.presetRepository = presetRepository;
      this.state = StateFlowKt.MutableStateFlow(LoadingState.INSTANCE);
      // Observers get a read-only view, so they cannot set the state through uiState.
      this.uiState = FlowKt.asStateFlow(this.state);
      BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FluidCollector(this).collectFluids(continuation));
   }

   /**
    * Only stores the preset; nothing is emitted to uiState.
    */
   public void selectPreset(Preset preset) {
      this.selectedPreset = preset;
   }
}
