/*
 * Builds the created screen's view binding by hand. It inflates the layout and attaches it to the
 * container if asked. It then checks that each required child exists before wrapping the root and
 * six of the children in the binding object. When a child is absent, it throws with the resource
 * name of the first missing id instead of returning a partial binding. The object is itself a
 * function of (inflater, parent, attach), so it can be passed wherever such a binding factory is
 * expected.
 */
package app.created

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.android.haki.ads.base.HakiAdView
import com.jaltarex.livewallpapers.databinding.FragmentCreatedBinding
import com.jaltarex.livewallpapers.ui.custom.fluids.FluidsSurfaceView
import com.magicfluids.jaltarex.livewallpaper.R

object CreatedBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreatedBinding {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): FragmentCreatedBinding {
        // Inflates with attachToRoot false so the returned view is the layout root itself and not
        // the container; attaching is done separately below.
        val binding =
            inflater.inflate(R.layout.fragment_created, container, false)
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true but container is null.
            container!!.addView(binding)
        }
        // Required children are looked up in order; the first missing one is reported by its id
        var missingId = R.id.adsContainer
        // A failed lookup leaves the lambda via return@run with missingId still naming that view;
        // only a complete set reaches the function-level return. Example: if adsContainer and
        // clTopBar exist but cvFluids does not, missingId was just set to R.id.cvFluids, so that
        // id is reported.
        run {
            val adsContainer =
                ViewBindings.findChildViewById<HakiAdView>(binding, R.id.adsContainer) ?: return@run
            missingId = R.id.clTopBar
            // clTopBar, cvFluids, ivIphone and tvTitle are only checked for presence; they are not
            // passed into the binding.
            ViewBindings.findChildViewById<ConstraintLayout>(binding, R.id.clTopBar) ?: return@run
            missingId = R.id.cvFluids
            ViewBindings.findChildViewById<CardView>(binding, R.id.cvFluids) ?: return@run
            missingId = R.id.fluidsSurfaceView
            val fluidsSurfaceView =
                ViewBindings.findChildViewById<FluidsSurfaceView>(binding, R.id.fluidsSurfaceView) ?: return@run
            missingId = R.id.ivBack
            val ivBack = ViewBindings.findChildViewById<ImageView>(binding, R.id.ivBack) ?: return@run
            missingId = R.id.ivIphone
            ViewBindings.findChildViewById<ImageView>(binding, R.id.ivIphone) ?: return@run
            missingId = R.id.tvApply
            val tvApply = ViewBindings.findChildViewById<TextView>(binding, R.id.tvApply) ?: return@run
            missingId = R.id.tvCreateMore
            val tvCreateMore = ViewBindings.findChildViewById<TextView>(binding, R.id.tvCreateMore) ?: return@run
            missingId = R.id.tvHome
            val tvHome = ViewBindings.findChildViewById<ImageView>(binding, R.id.tvHome) ?: return@run
            missingId = R.id.tvTitle
            ViewBindings.findChildViewById<TextView>(binding, R.id.tvTitle) ?: return@run
            // The root is cast to ConstraintLayout, so the layout's top-level element must be one,
            // or a ClassCastException is thrown here.
            return FragmentCreatedBinding(
                binding as ConstraintLayout,
                adsContainer,
                fluidsSurfaceView,
                ivBack,
                tvApply,
                tvCreateMore,
                tvHome,
            )
        }
        // Reached only after a lookup failed; getResourceName turns the numeric id into its
        // package:type/name form for the message.
        val resourceName = binding.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
