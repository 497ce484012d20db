/*
 * Holds the QuateRenFragment reference passed into QuateRenAdapter's constructor.
 */
package app.quateren;

import com.jaltarex.livewallpapers.ui.screen.choose_fluid.QuateRenFragment;

public final class QuateRenHolder {
   public final QuateRenFragment fragment;

   public QuateRenHolder(QuateRenFragment fragment) {
      this.fragment = fragment;
   }
}
