package app.quateren;

import ads.inline.AdSession;
import se.z_2;

public final class ClickActionWrapper implements ff.b_2 {
   public final int kind;
   public final ff.a_2 action;

   public ClickActionWrapper(int kind, ff.a_2 action) {
      this.kind = kind;
      this.action = action;
   }

   /**
    * Kind 0 ignores its AdSession argument and returns Unit whatever the action returns. Any other
    * kind requires a non-null argument and returns the action's own result.
    */
   public Object invoke(Object o) {
      ff.a_2 action = this.action;
      Object result;
      switch (this.kind) {
         case 0:
            AdSession adSession = (AdSession)o;
            action.invoke();
            result = z_2.a;
            break;
         default:
            b8.f_2.j(o, "it");
            result = action.invoke();
      }

      return result;
   }
}
