/*
 * Navigation directions for the move from the preset list screen to the fluid screen, carrying a
 * preset id and a create-new flag. Callers put values into the raw arguments map. getArguments
 * copies them into a Bundle and fills in defaults. equals, hashCode and toString read values
 * through the getters, and getActionId supplies the navigation action resource.
 */
package app.quateren;

import android.os.Bundle;

import com.magicfluids.jaltarex.livewallpaper.R;

import java.util.HashMap;

import androidx.navigation.NavDirections;

/**
 * Both arguments are optional: unset, presetId is 1 and isCreateNew false, in getArguments() and in
 * the getters.
 */
public final class ActionQuateRenToFluid implements NavDirections {
   /**
    * Keys are "presetId" holding an Integer and "isCreateNew" holding a Boolean. A value of
    * another type throws ClassCastException when a getter or getArguments reads it.
    */
   public final HashMap arguments = new HashMap();

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && this.getClass() == other.getClass()) {
         ActionQuateRenToFluid action = (ActionQuateRenToFluid)other;
         // Key presence is compared as well as the value, so an unset presetId and an explicit 1
         // make two actions unequal even though both getters return 1.
         boolean hasKey = this.arguments.containsKey("presetId");
         if (hasKey != action.arguments.containsKey("presetId")) {
            return false;
         } else if (this.getPresetId() != action.getPresetId()) {
            return false;
         } else {
            hasKey = this.arguments.containsKey("isCreateNew");
            if (hasKey != action.arguments.containsKey("isCreateNew")) {
               return false;
            } else {
               return this.getIsCreateNew() == action.getIsCreateNew();
            }
         }
      } else {
         return false;
      }
   }

   public Bundle getArguments() {
      Bundle bundle = new Bundle();
      if (this.arguments.containsKey("presetId")) {
         bundle.putInt("presetId", (int)this.arguments.get("presetId"));
      } else {
         bundle.putInt("presetId", 1);
      }

      if (this.arguments.containsKey("isCreateNew")) {
         bundle.putBoolean("isCreateNew", ((Boolean)this.arguments.get("isCreateNew")).booleanValue());
      } else {
         bundle.putBoolean("isCreateNew", false);
      }

      return bundle;
   }

   public int getActionId() {
      return R.id.action_quateRenFragment_to_fluidFragment;
   }

   /**
    * False when isCreateNew is unset, as in the bundle.
    */
   public boolean getIsCreateNew() {
      return this.arguments.containsKey("isCreateNew") && ((Boolean)this.arguments.get("isCreateNew")).booleanValue();
   }

   /**
    * 1 when presetId is unset, as in the bundle.
    */
   public int getPresetId() {
      return this.arguments.containsKey("presetId") ? (Integer)this.arguments.get("presetId") : 1;
   }

   @Override
   public int hashCode() {
      // Only getter values are used, so actions that differ only in whether a key is set share a
      // hash. Example: presetId 1 and isCreateNew false give (32 * 31 + 0) * 31 + actionId, which
      // is 30752 + actionId.
      return ((this.getPresetId() + 31) * 31 + (this.getIsCreateNew()?1:0)) * 31 + this.getActionId();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ActionQuateRenFragmentToFluidFragment(actionId=");
      builder.append(this.getActionId());
      builder.append("){presetId=");
      builder.append(this.getPresetId());
      builder.append(", isCreateNew=");
      builder.append(this.getIsCreateNew());
      builder.append("}");
      return builder.toString();
   }
}
