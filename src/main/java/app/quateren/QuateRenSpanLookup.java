package app.quateren;

import androidx.recyclerview.widget.GridLayoutManager;

import app.themes.WallpaperAdapter;
import app.ui2.BaseBindingFragment;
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
      // Kind must match the fragment: anything but 0 expects ThemesFragment, or the cast throws
      // ClassCastException.
      switch (this.kind) {
         // Kind 0 (the choose-fluid grid) comes with its screen.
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
