package app.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.f_2;
import androidx.recyclerview.widget.s0_2;
import androidx.recyclerview.widget.u1_2;

import java.util.List;

import r2.BindingHolder;

/**
 * List adapter whose items live in differ. Subclasses supply inflation and binding.
 */
public abstract class AdModelAdapter extends s0_2 {
    public final f_2 differ;

    public AdModelAdapter() {
        // kind 0 selects the WallpaperItem comparisons.
        AdModelDiffCallback adModelDiffCallback = new AdModelDiffCallback(0);
        this.differ = new f_2(this, adModelDiffCallback);
    }

    public abstract void bindItem(Object item, int position, BindingHolder bindingHolder, Context context);

    public abstract ff.d_2 createBindingInflater();

    public final void submitList(List list) {
        b8.f_2.j(list, "newData");
        // Items are read back from differ.f, never from the list passed here.
        this.differ.b(list, (Runnable) null);
    }

    @Override
    public final int getItemCount() {
        List list = this.differ.f;
        b8.f_2.i(list, "getCurrentList(...)");
        return list.size();
    }

    @Override
    public final void onBindViewHolder(u1_2 holder, int position) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        b8.f_2.j(bindingViewHolder, "holder");
        List list = this.differ.f;
        b8.f_2.i(list, "getCurrentList(...)");
        // position indexes the differ's current list, the same list getItemCount measures.
        Object item = list.get(position);
        Context context = bindingViewHolder.itemView.getContext();
        b8.f_2.i(context, "getContext(...)");
        bindingViewHolder.adapter.bindItem(item, position, bindingViewHolder.binding, context);
    }

    @Override
    public final u1_2 onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        b8.f_2.j(viewGroup, "parent");
        ff.d_2 createBindingInflater = createBindingInflater();
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        b8.f_2.i(from, "from(...)");
        // false leaves attaching the item view to the RecyclerView.
        return new BindingViewHolder(this, (BindingHolder) createBindingInflater.invoke(from, viewGroup, Boolean.FALSE));
    }
}
