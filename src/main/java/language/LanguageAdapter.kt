/*
 * Feeds the language picker from a list built once at construction, and diffs later submissions so
 * only changed rows rebind. Selection lives in each LanguageModel's flag, not in the adapter. Each
 * row marks itself from its model, and every click goes through a shared listener that receives
 * this adapter and the row's model.
 */
package language

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ads.intercept.UiClickListener
import app.language.Language
import app.language.LanguageModel
import app.ui.language.ItemLanguageInflater
import com.jaltarex.livewallpapers.databinding.ItemLanguageBinding

/**
 * The language list: one row per language, the row of [selectedCode] marked. A row click hands the
 * code to [onItemClick] and marks that row alone (UiClickListener kind 3).
 */
class LanguageAdapter(
    selectedCode: String,
    items: List<Language>,
    val onItemClick: (String) -> Any?,
) : ListAdapter<LanguageModel, LanguageAdapter.Holder>(Diff) {

    class Holder(val binding: ItemLanguageBinding) : RecyclerView.ViewHolder(binding.root)

    init {
        /**
         * Each language's locale is compared with selectedCode. With no match no row starts
         * selected; duplicate locales would mark several rows.
         */
        submitList(items.map { LanguageModel(it, it.locale == selectedCode) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemLanguageInflater(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = getItem(position)
        holder.binding.ivLanguageFlag.setImageResource(item.language.flagResId)
        holder.binding.tvLanguageName.text = item.language.nameLocale
        holder.binding.root.isSelected = item.selected
        holder.binding.root.setOnClickListener(UiClickListener(3, this, item))
    }

    private object Diff : DiffUtil.ItemCallback<LanguageModel>() {
        /**
         * Rows are identified by their language, so a change of selection counts as a content
         * change of the same row and rebinds it in place.
         */
        override fun areItemsTheSame(old: LanguageModel, new: LanguageModel) = old.language == new.language
        override fun areContentsTheSame(old: LanguageModel, new: LanguageModel) = old == new
    }
}
