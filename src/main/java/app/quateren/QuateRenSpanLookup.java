/*
 * Grid span lookup shared by two screens. kind picks whether the adapter is read from a
 * QuateRenFragment or a ThemesFragment.
 */
package app.quateren;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.GridLayoutManager;

import app.themes.WallpaperAdapter;
import app.ui2.BaseBindingFragment;
import com.jaltarex.livewallpapers.ui.screen.choose_fluid.QuateRenFragment;
import com.jaltarex.livewallpapers.ui.screen.themes.ThemesFragment;

public final class QuateRenSpanLookup extends GridLayoutManager.SpanSizeLookup {
   public final int kind;
   public final BaseBindingFragment source;

   public QuateRenSpanLookup(BaseBindingFragment baseBindingFragment, int kind) {
      this.kind = kind;
      this.source = baseBindingFragment;
   }

   // View type 2 takes all three columns, everything else one.
   @Override
   public int getSpanSize(int position) {
      int spanSize = 1;
      Integer viewType = null;
      BaseBindingFragment fragment = this.source;
      // Kind must match the fragment: 0 expects QuateRenFragment, anything else ThemesFragment,
      // or the cast throws ClassCastException.
      switch (this.kind) {
         case 0: {
            QuateRenAdapter adapter = ((QuateRenFragment)fragment).quateRenAdapter;
            // The QuateRenFragment adapter is a late-initialised property and throws if it is read
            // before being set, while a null ThemesFragment adapter gives span 1 below.
            if (adapter == null) {
               Intrinsics.throwUninitializedPropertyAccessException("quateRenAdapter");
               throw null;
            }
            // Example: an ad at position 4 returns 3 so it spans the full row, while a preset
            // returns 1.
            return adapter.getItemViewType(position) == 2 ? 3 : spanSize;
         }
         default: {
            WallpaperAdapter adapter = ((ThemesFragment)fragment).adapter;
            if (adapter != null) {
               viewType = adapter.getItemViewType(position);
            }
            return viewType != null && viewType.intValue() == 2 ? 3 : spanSize;
         }
      }
   }
}
