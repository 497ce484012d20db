/*
 * Holds an ad row whose root view must be a HakiAdView, since the constructor casts it, and keeps
 * the generated binding for reaching that row's views.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemQuateRenBinding;

import com.android.haki.ads.base.HakiAdView;

public final class AdViewHolder extends RecyclerView.ViewHolder {
    public final ItemQuateRenBinding adBinding;

    public AdViewHolder(ItemQuateRenBinding itemQuateRenBinding) {
        super((HakiAdView) itemQuateRenBinding.root);
        this.adBinding = itemQuateRenBinding;
    }
}
