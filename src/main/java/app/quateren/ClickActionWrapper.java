/*
 * Adapts a no-argument action into a one-argument function. Kind 0 casts the argument to
 * AdSession, runs the action and returns Unit. Any other kind requires a non-null argument and
 * returns the action's own result.
 */
package app.quateren;

import kotlin.jvm.internal.Intrinsics;
import ads.inline.AdSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickActionWrapper implements Function1 {
   public final int kind;
   public final Function0 action;

   public ClickActionWrapper(int kind, Function0 action) {
      this.kind = kind;
      this.action = action;
   }

   public Object invoke(Object o) {
      Function0 action = this.action;
      Object result;
      switch (this.kind) {
         case 0:
            // A non-null argument that is not an AdSession throws ClassCastException here.
            AdSession adSession = (AdSession)o;
            action.invoke();
            result = Unit.INSTANCE;
            break;
         default:
            Intrinsics.checkNotNullParameter(o, "it");
            result = action.invoke();
      }

      return result;
   }
}
