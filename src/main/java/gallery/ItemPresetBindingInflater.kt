/*
 * Builds an ItemPresetBinding from the item_preset layout. It inflates the layout, optionally adds
 * it to the parent, finds the image and name children, and refuses to build the binding if either
 * is missing. Its one shared instance can be passed wherever a three-argument inflate function is
 * expected.
 */
package gallery

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ViewBindings
import com.magicfluids.jaltarex.livewallpaper.R
import databinding.ItemPresetBinding

/** Inflates item_preset, a preset tile of the editors' themes list (PremiumAdapter type 2). */
class ItemPresetBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ItemPresetBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ItemPresetBinding {
        // The parent is passed in but attachToRoot is false, so the root gets the parent's layout
        // params. With attach true the view is added by hand, and a null parent then throws
        // NullPointerException at the !!.
        val view = inflater.inflate(R.layout.item_preset, parent, false)
        if (attach) parent!!.addView(view)
        val image = ViewBindings.findChildViewById(R.id.image, view) as ImageView?
        val name = ViewBindings.findChildViewById(R.id.name, view) as TextView?
        if (image == null || name == null) {
            // When both children are missing, only the image id is named: a layout lacking both
            // reports R.id.image.
            val id = if (image == null) R.id.image else R.id.name
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        }
        // The cast throws ClassCastException if the layout's root is not a ConstraintLayout. After
        // the check above, image and name are both known to be non-null.
        return ItemPresetBinding(view as ConstraintLayout, image, name)
    }

    companion object {
        @JvmField
        val instance = ItemPresetBindingInflater()
    }
}
