package app.ui2;

import androidx.recyclerview.widget.u1_2;

import r2.BindingHolder;

public final class BindingViewHolder extends u1_2 {
    /**
     * Kept so binding goes through the adapter that created this holder.
     */
    public final AdModelAdapter adapter;
    public final BindingHolder binding;

    public BindingViewHolder(AdModelAdapter adModelAdapter, BindingHolder bindingHolder) {
        super(bindingHolder.getRoot());
        b8.f_2.j(bindingHolder, "binding");
        this.adapter = adModelAdapter;
        this.binding = bindingHolder;
    }
}
