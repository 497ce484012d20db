/*
 * Provides a RecyclerView adapter base that keeps its rows in an AsyncListDiffer. submitList hands
 * a new list to the differ, which works out the changes and notifies this adapter, and
 * getItemCount and onBindViewHolder read the differ's current list. Subclasses supply two things:
 * a three-argument inflater, which onCreateViewHolder uses to build a ViewBinding wrapped in a
 * BindingViewHolder, and bindItem, which receives the item, its position, the binding and the item
 * view's context.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

import kotlin.jvm.functions.Function3;

public abstract class AdModelAdapter extends RecyclerView.Adapter {
    /**
     * Holds the current list; it is replaced only through submitList, and its updates are
     * dispatched to this adapter.
     */
    public final AsyncListDiffer differ;

    public AdModelAdapter() {
        // The items (packs, presets) are compared whole.
        this.differ = new AsyncListDiffer(this, new EqualItems());
    }

    public abstract void bindItem(Object item, int position, ViewBinding binding, Context context);

    public abstract Function3 createBindingInflater();

    /**
     * A null list fails this check before reaching the differ. Passing null as the commit callback
     * means callers get no signal when the new list becomes current.
     */
    public final void submitList(List list) {
        Intrinsics.checkNotNullParameter(list, "newData");
        // Items are read back from the differ's current list, never from the list passed here.
        this.differ.submitList(list, (Runnable) null);
    }

    @Override
    public final int getItemCount() {
        // This is the differ's current list, which can still be the previous list while a new one
        // is pending, so the count and the bound items come from the same list.
        List list = this.differ.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(list, "getCurrentList(...)");
        return list.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BindingViewHolder bindingViewHolder = (BindingViewHolder) holder;
        Intrinsics.checkNotNullParameter(bindingViewHolder, "holder");
        List list = this.differ.getCurrentList();
        Intrinsics.checkNotNullExpressionValue(list, "getCurrentList(...)");
        // position indexes the same list whose size getItemCount reports.
        Object item = list.get(position);
        Context context = bindingViewHolder.itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Dispatches through the holder's adapter reference, which onCreateViewHolder sets to this
        // adapter.
        bindingViewHolder.adapter.bindItem(item, position, bindingViewHolder.binding, context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        Function3 bindingInflater = createBindingInflater();
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        Intrinsics.checkNotNullExpressionValue(inflater, "from(...)");
        // The inflater is called with the parent's inflater, the parent and false, and its result
        // is cast to ViewBinding.
        return new BindingViewHolder(this, (ViewBinding) bindingInflater.invoke(inflater, viewGroup, Boolean.FALSE));
    }

    /** Equal items are the same item with the same content. */
    static final class EqualItems extends DiffUtil.ItemCallback<Object> {
        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            // Identity and content use the same equals, so DiffUtil treats an item whose equals
            // result changes as removed and reinserted, not as changed.
            return oldItem.equals(newItem);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return oldItem.equals(newItem);
        }
    }
}
