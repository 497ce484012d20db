/*
 * Binds whatever preset list the screen hands it and replaces all rows at once on any change. Rows
 * are bound from the list by position, and a click reports the preset the row shows.
 */
package p7

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import assets.PresetAssets
import com.bumptech.glide.Glide
import databinding.ItemPresetBinding
import gallery.ItemPresetBindingInflater
import preset.Preset

/** The all-themes page: each preset's thumbnail and name; pressing one hands it to [onItem]. */
class ThemesAdapter(private val onItem: (Preset?) -> Unit) : RecyclerView.Adapter<ThemesAdapter.Holder>() {
    private var data: List<Preset>? = null

    class Holder(val binding: ItemPresetBinding) : RecyclerView.ViewHolder(binding.root)

    /** Shows [list]; the same list again changes nothing. */
    fun setData(list: List<Preset>?) {
        /**
         * Lists are compared with equals, so a new list with equal elements also skips the
         * refresh.
         */
        if (list == data) return
        data = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = data?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemPresetBindingInflater.instance.invoke(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // The assertion holds because a null list gives an item count of 0, so no row is bound
        // then.
        val preset = data!![position]
        Glide.with(holder.itemView).load(PresetAssets.imagePath(preset)).into(holder.binding.image)
        holder.binding.name.text = preset.name
        // The listener captures this preset, so a recycled row reports the preset it was last
        // bound to.
        holder.binding.root.setOnClickListener { onItem(preset) }
    }
}
