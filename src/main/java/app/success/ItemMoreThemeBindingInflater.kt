package app.success

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.magicfluids.jaltarex.livewallpaper.R
import app.util.ViewBindings
import databinding.ItemMoreThemeBinding

object ItemMoreThemeBindingInflater :
    Function3<LayoutInflater, ViewGroup?, Boolean, ItemMoreThemeBinding> {
    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): ItemMoreThemeBinding {
        // The view is inflated unattached and is added to parent only when attachToParent is
        // true, and then parent must be non-null or the !! throws.
        val view = inflater.inflate(R.layout.item_more_theme, parent, false)
        if (attachToParent) {
            parent!!.addView(view)
        }
        // Tracks the id of the view being looked up, for the error message
        var id = R.id.clWallpaperContainer
        // clWallpaperContainer must be present, but the binding keeps no reference to it.
        if ((ViewBindings.findChildViewById(R.id.clWallpaperContainer, view) as ConstraintLayout?) != null) {
            id = R.id.ivWallpaper
            val ivWallpaper = ViewBindings.findChildViewById(R.id.ivWallpaper, view) as ShapeableImageView?
            if (ivWallpaper != null) {
                id = R.id.tvWallpaperName
                val tvWallpaperName = ViewBindings.findChildViewById(R.id.tvWallpaperName, view) as TextView?
                if (tvWallpaperName != null) {
                    return ItemMoreThemeBinding(view as ConstraintLayout, ivWallpaper, tvWallpaperName)
                }
            }
        }
        // Reached only when a lookup returned null; id names that view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
