/*
 * Keeps the inflated premium-pack item binding, whose root view becomes the holder's itemView.
 */
package premium;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemPremiumPackBinding;

public final class PackViewHolder extends RecyclerView.ViewHolder {
    public final ItemPremiumPackBinding binding;
    public static final int VIEW_TYPE = 0;

    public PackViewHolder(ItemPremiumPackBinding binding) {
        super(binding.root);
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

}
