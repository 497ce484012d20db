/*
 * Pairs a row's ViewBinding with the adapter that created it, so onBindViewHolder can pass the
 * binding to that adapter's bindItem.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    /**
     * Set to the creating adapter; onBindViewHolder calls bindItem through this reference.
     */
    public final AdModelAdapter adapter;
    public final ViewBinding binding;

    public BindingViewHolder(AdModelAdapter adapter, ViewBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.adapter = adapter;
        this.binding = binding;
    }
}
