/*
 * Builds an ItemTypePresetBinding for the item_type_preset layout by hand. It is a function object
 * taking an inflater, a parent and an attach flag, and it requires the layout root to be a
 * ConstraintLayout holding a tvTypePreset TextView.
 */
package app.themes

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ViewBindings
import com.jaltarex.livewallpapers.databinding.ItemTypePresetBinding
import com.magicfluids.jaltarex.livewallpaper.R

object PresetItemBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ItemTypePresetBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): ItemTypePresetBinding {
        val root = inflater.inflate(R.layout.item_type_preset, container, false)
        if (attachToRoot) {
            // A true attach flag with a null container throws NullPointerException here.
            container!!.addView(root)
        }
        val layout = root as ConstraintLayout
        // If the view is missing, this throws with the view's full resource name in the message.
        val tvTypePreset = ViewBindings.findChildViewById(R.id.tvTypePreset, root) as TextView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.tvTypePreset)}")

        // The root layout fills both of the first two binding fields.
        return ItemTypePresetBinding(
            layout,
            layout,
            tvTypePreset
        )
    }

}
