package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    /**
     * Kept so binding goes through the adapter that created this holder.
     */
    public final AdModelAdapter adapter;
    public final ViewBinding binding;

    public BindingViewHolder(AdModelAdapter adModelAdapter, ViewBinding bindingHolder) {
        super(bindingHolder.getRoot());
        Intrinsics.checkNotNullParameter(bindingHolder, "binding");
        this.adapter = adModelAdapter;
        this.binding = bindingHolder;
    }
}
