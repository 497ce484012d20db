/*
 * Builds the preview screen's binding. It inflates the layout detached, attaches it only on
 * request, and finds each required child by id through a local generic lookup.
 */
package preview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.util.ViewBindings
import com.jaltarex.livewallpapers.databinding.PreviewBinding
import com.magicfluids.jaltarex.livewallpaper.R

/** Inflates fragment_preview into its PreviewBinding, as a generated binding's inflate does. */
object PreviewBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> PreviewBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): PreviewBinding {
        val root = inflater.inflate(R.layout.fragment_preview, container, false)
        // If attachToRoot is true and the container is null, this throws before any view is looked
        // up.
        if (attachToRoot) container!!.addView(root)
        // Fails with the resource name of the first view the layout lacks.
        @Suppress("UNCHECKED_CAST")
        fun <T : View> view(id: Int): T = ViewBindings.findChildViewById(id, root) as T?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        // Arguments are evaluated left to right, so when several views are missing, the first in
        // this order is the one reported. The root must be a CoordinatorLayout for the cast to
        // succeed.
        return PreviewBinding(
            root as CoordinatorLayout, view(R.id.contentView), view(R.id.placeholderView), view(R.id.glPreview),
            view(R.id.ivBack), view(R.id.tvFullscreen), view(R.id.favoriteIcon),
            view(R.id.flFluidTopping), view(R.id.flFluidMiddle), view(R.id.flFluidMiddleHero), view(R.id.flFluidBottom),
            view(R.id.flFluidLeft), view(R.id.flFluidRight), view(R.id.flFluidOverlay), view(R.id.tbMenuFps),
            view(R.id.loBanner), view(R.id.loOptionsMenu), view(R.id.container),
        )
    }
}
