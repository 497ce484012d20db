/*
 * State carrying the loaded presets. Equality and hash delegate to the list, which matters because
 * MutableStateFlow skips a new value equal to the current one, so resubmitting an equal list emits
 * nothing.
 */
package app.quateren;

import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class SuccessState implements QuateRenState {
   public final List presets;

   public SuccessState(ArrayList presets) {
      this.presets = presets;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Success(presets=");
      builder.append(this.presets);
      builder.append(")");
      return builder.toString();
   }

   public int hashCode() {
      return this.presets.hashCode();
   }

   public boolean equals(Object o1) {
      if (this == o1) {
         return true;
      } else if (!(o1 instanceof SuccessState)) {
         return false;
      } else {
         SuccessState other = (SuccessState)o1;
         return Intrinsics.areEqual(this.presets, other.presets);
      }
   }
}
