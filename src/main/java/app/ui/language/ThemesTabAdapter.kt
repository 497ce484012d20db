/*
 * Shows one text tab per preset type and colours the selected one. update moves the selection and
 * rebinds every row. Each row's click goes through a UiClickListener that holds kind 7, the
 * adapter and the row's type.
 */
package app.ui.language

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ads.intercept.UiClickListener
import app.themes.PresetItemBindingInflater
import com.jaltarex.livewallpapers.databinding.ItemTypePresetBinding
import com.magicfluids.jaltarex.livewallpaper.R
import preset.PresetType

/**
 * The themes screen's tabs, one per preset type; the selected one is highlighted. A click hands
 * its type to [onItemClick] (UiClickListener's default kind), which filters the list.
 */
class ThemesTabAdapter(
    private val tabs: List<PresetType>,
    val onItemClick: (PresetType) -> Any?,
) : RecyclerView.Adapter<ThemesTabAdapter.Holder>() {
    /**
     * The first tab starts selected; an empty list throws NoSuchElementException here.
     */
    private var selected = tabs.first()

    class Holder(val binding: ItemTypePresetBinding) : RecyclerView.ViewHolder(binding.root)

    /** Marks [state] as the selected tab. */
    fun update(state: PresetType) {
        selected = state
        // A full rebind, so both the old tab and the new tab get their colour.
        notifyDataSetChanged()
    }

    override fun getItemCount() = tabs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(PresetItemBindingInflater(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val type = tabs[position]
        // The label is the type's enum name exactly as declared.
        holder.binding.tvTypePreset.text = type.name
        val color = if (type == selected) R.color.tab_selected else R.color.tab_unselected
        holder.binding.tvTypePreset.setTextColor(ContextCompat.getColor(holder.itemView.context, color))
        holder.binding.root.setOnClickListener(UiClickListener(7, this, type))
    }
}
