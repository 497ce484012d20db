package app.quateren;

import androidx.lifecycle.e1_2;
import androidx.lifecycle.l1_2;

import app.repository.PresetRepository;
import zh.m1_2;
import zh.t0_2;

public final class QuateRenViewModel extends l1_2 {
   public final PresetRepository presetRepository;
   public final zh.l1_2 state;
   public final t0_2 uiState;

   public QuateRenViewModel(PresetRepository presetRepository) {
      super();
      b8.f_2.j(presetRepository, "presetRepository");
      this.presetRepository = presetRepository;
      // Starts in Loading until the collector sets a new value. uiState wraps this same state.
      this.state = m1_2.a(LoadingState.INSTANCE);
      this.uiState = new t0_2(this.state);
      // The collector is launched once, in the view model's own scope, when it is constructed.
      y0.a_2.H(e1_2.f(this), null, null, new FluidCollector(this, null), 3);
   }
}
