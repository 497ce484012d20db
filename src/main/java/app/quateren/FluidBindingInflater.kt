/*
 * Inflates the fluid-choosing fragment layout and builds a FragmentQuateRenBinding from it by
 * looking up each required child in a fixed order. Each lookup first records its id in missingId,
 * so the first lookup to return null leaves that id for the exception thrown at the end. The
 * toolbar and title views are checked for presence only and are not passed to the binding.
 */
package app.quateren

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FragmentQuateRenBinding
import app.util.ViewBindings
import com.android.haki.ads.base.HakiAdView
import com.magicfluids.jaltarex.livewallpaper.R

object FluidBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentQuateRenBinding {

    override operator fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentQuateRenBinding {
        // Inflating with attachToParent false and adding the view by hand keeps the returned view
        // as the layout root rather than the parent.
        val view = inflater.inflate(R.layout.fragment_choose_fluid, parent, false)
        // A true attachToParent requires a non-null parent, or the non-null assertion throws.
        if (attachToParent) parent!!.addView(view)
        // Id of the required child that is checked next; reported when it is missing
        var missingId = R.id.adsContainerBottom
        val adsContainerBottom = ViewBindings.findChildViewById(R.id.adsContainerBottom, view) as HakiAdView?
        if (adsContainerBottom != null) {
            missingId = R.id.adsContainerTop
            val adsContainerTop = ViewBindings.findChildViewById(R.id.adsContainerTop, view) as HakiAdView?
            if (adsContainerTop != null) {
                missingId = R.id.clToolbar
                // The toolbar must exist, but the binding does not keep it.
                if ((ViewBindings.findChildViewById(R.id.clToolbar, view) as ConstraintLayout?) != null) {
                    missingId = R.id.ivBack
                    val ivBack = ViewBindings.findChildViewById(R.id.ivBack, view) as ImageView?
                    if (ivBack != null) {
                        missingId = R.id.rvFluids
                        val rvFluids = ViewBindings.findChildViewById(R.id.rvFluids, view) as RecyclerView?
                        if (rvFluids != null) {
                            missingId = R.id.tvTitle
                            if ((ViewBindings.findChildViewById(R.id.tvTitle, view) as TextView?) != null) {
                                // The root must be a ConstraintLayout, or this cast throws
                                // ClassCastException.
                                return FragmentQuateRenBinding(
                                    view as ConstraintLayout,
                                    adsContainerBottom,
                                    adsContainerTop,
                                    ivBack,
                                    rvFluids
                                )
                            }
                        }
                    }
                }
            }
        }
        // For example, if ivBack is absent, missingId still holds R.id.ivBack, so its resource
        // name appears in the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

}
