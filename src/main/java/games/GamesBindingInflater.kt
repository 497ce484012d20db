/*
 * Turns fragment_games into a GamesBinding the way a generated binding's inflate does. The view is
 * inflated without being attached, added to the container only on request, and each ball image is
 * then looked up beneath the root.
 */
package games

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.ViewBindings
import com.jaltarex.livewallpapers.databinding.GamesBinding
import com.magicfluids.jaltarex.livewallpaper.R

/** Inflates fragment_games into its binding; both balls are required. */
object GamesBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> GamesBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): GamesBinding {
        val root = inflater.inflate(R.layout.fragment_games, container, false)
        // If attachToRoot is true and the container is null, this throws NullPointerException
        // before any view is looked up.
        if (attachToRoot) container!!.addView(root)
        val ivColorBall = ViewBindings.findChildViewById(R.id.ivColorBall, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivColorBall)}")
        val ivFluidBall = ViewBindings.findChildViewById(R.id.ivFluidBall, root) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: ${root.resources.getResourceName(R.id.ivFluidBall)}")
        // The cast needs the layout's top view to be a ConstraintLayout.
        return GamesBinding(root as ConstraintLayout, ivColorBall, ivFluidBall)
    }
}
