/*
 * Inflates the custom-preset row and binds its image and favourite views, failing at once when
 * either is missing.
 */
package app.ui.presets

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ViewBindings
import com.magicfluids.jaltarex.livewallpaper.R
import databinding.ItemPresetCustomBinding

/** Inflates item_preset_custom, the row of PremiumAdapter type 3 (favourites, create). */
object ItemPresetCustomBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemPresetCustomBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ItemPresetCustomBinding {
        // The row is inflated unattached and added by hand, so the row view is returned rather
        // than the parent. Attaching with a null parent throws.
        val view = inflater.inflate(R.layout.item_preset_custom, parent, false)
        if (attachToParent) parent!!.addView(view)
        val image = ViewBindings.findChildViewById(R.id.image, view) as ImageView?
        val favorite = ViewBindings.findChildViewById(R.id.favorite, view) as ImageView?
        if (image == null || favorite == null) {
            // The image is checked first, so when both views are missing the message names image.
            val id = if (image == null) R.id.image else R.id.favorite
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        // The layout's root must be a ConstraintLayout, or the cast throws.
        return ItemPresetCustomBinding(view as ConstraintLayout, image, favorite)
    }
}
