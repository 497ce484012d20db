package app.quateren;

import com.jaltarex.livewallpapers.ui.screen.choose_fluid.QuateRenFragment;

import java.util.List;

import app.remote.ConfigProvider;
import app.util.CallbackRunnable;
import se.z_2;

/**
 * Only SuccessState changes the adapter. Other states are ignored, so the list already shown stays
 * in place.
 */
public final class PresetsUpdateCollector extends ye.h_2 implements ff.c_2 {
   public Object value;
   public final QuateRenFragment fragment;

   public PresetsUpdateCollector(QuateRenFragment fragment,
                                 we.g_2 continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   public final we.g_2 create(Object value,
                              we.g_2 continuation) {
      PresetsUpdateCollector collector = new PresetsUpdateCollector(fragment, continuation);
      collector.value = value;

      return collector;
   }

   /**
    * Runs the body on a fresh copy carrying the new state. The body never suspends, so it always
    * returns Unit.
    */
   public final Object invoke(Object quateRenState,
                              Object continuation) {
      PresetsUpdateCollector collector = (PresetsUpdateCollector)this.create((QuateRenState)quateRenState, (we.g_2)continuation);
      z_2 unit = z_2.a;
      collector.invokeSuspend(unit);

      return unit;
   }

   public final Object invokeSuspend(Object result) {
      xe.a_2 suspended = xe.a_2.COROUTINE_SUSPENDED;
      d8.h_2.h0(result);
      QuateRenState state = (QuateRenState)this.value;
      if (state instanceof SuccessState) {
         QuateRenAdapter adapter = this.fragment.quateRenAdapter;
         // Ends in a throw if the fragment has not yet created its adapter when a state arrives.
         if (adapter == null) {
            b8.f_2.V("quateRenAdapter");
            throw null;
         }

         List presets = ((SuccessState)state).presets;
         ConfigProvider provider = new ConfigProvider(4);
         b8.f_2.j(presets, "newData");
         // The whole new list is submitted to the differ, which compares it with the current one.
         adapter.differ.b(presets, new CallbackRunnable(1, provider));
      }

      return z_2.a;
   }
}
