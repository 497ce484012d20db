/*
 * Holds one preset cell's binding and the owning adapter, which onBindViewHolder passes to the
 * cell's click listener.
 */
package app.quateren;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemQuateRenBinding;

public final class PresetViewHolder extends RecyclerView.ViewHolder {
   public final QuateRenAdapter adapter;
   public final ItemQuateRenBinding binding;
   public static final int viewTypeDefault = 0;

   public PresetViewHolder(QuateRenAdapter adapter, ItemQuateRenBinding binding) {
      super(binding.root);
      this.adapter = adapter;
      this.binding = binding;
   }
}
