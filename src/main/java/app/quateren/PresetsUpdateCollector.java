/*
 * Coroutine body run for each state emitted to it. On a SuccessState it submits the preset list to
 * the fragment adapter's differ. Any other state, such as Loading, leaves the shown list
 * unchanged. create stores the emitted state in the copy's value field, and invoke runs that copy
 * at once.
 */
package app.quateren;

import kotlin.jvm.internal.Intrinsics;
import com.jaltarex.livewallpapers.ui.screen.choose_fluid.QuateRenFragment;

import java.util.List;

import app.remote.ConfigProvider;
import app.util.CallbackRunnable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PresetsUpdateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;
   public final QuateRenFragment fragment;

   public PresetsUpdateCollector(QuateRenFragment fragment,
                                 Continuation continuation) {
      super(2, continuation);
      this.fragment = fragment;
   }

   public final Continuation create(Object value,
                              Continuation continuation) {
      PresetsUpdateCollector collector = new PresetsUpdateCollector(fragment, continuation);
      // The state goes into the new copy, not into this instance, so each emission is handled with
      // its own value.
      collector.value = value;

      return collector;
   }

   public final Object invoke(Object quateRenState,
                              Object continuation) {
      PresetsUpdateCollector collector = (PresetsUpdateCollector)this.create((QuateRenState)quateRenState, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      collector.invokeSuspend(unit);

      return unit;
   }

   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      QuateRenState state = (QuateRenState)this.value;
      if (state instanceof SuccessState) {
         // The fragment's adapter is a late-initialised property, so collecting before the
         // fragment sets it throws UninitializedPropertyAccessException.
         QuateRenAdapter adapter = this.fragment.quateRenAdapter;
         if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("quateRenAdapter");
            throw null;
         }

         List presets = ((SuccessState)state).presets;
         ConfigProvider provider = new ConfigProvider(4);
         Intrinsics.checkNotNullParameter(presets, "newData");
         // AsyncListDiffer compares the new list with the current one in the background and runs
         // the callback once the new list has been committed.
         adapter.differ.submitList(presets, new CallbackRunnable(1, provider));
      }

      return Unit.INSTANCE;
   }
}
