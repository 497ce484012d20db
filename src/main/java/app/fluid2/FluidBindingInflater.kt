/*
 * Inflates the fragment_fluid layout and binds its required child views into a
 * FragmentFluidBinding, exposed as a three-argument function that takes the inflater, an optional
 * parent and an attach flag. Views are looked up one by one in a fixed order, and each lookup
 * first records its id so that the error can name the first view that is missing. Two of the
 * checked views, adsContainerTop and clTopBar, must exist but are not stored in the binding. A
 * single shared instance lives in the companion object.
 */
package app.fluid2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.viewbinding.ViewBindings
import com.android.haki.ads.base.HakiAdView
import com.jaltarex.livewallpapers.databinding.FragmentFluidBinding
import com.jaltarex.livewallpapers.ui.custom.fluids.FluidsSurfaceView
import com.magicfluids.jaltarex.livewallpaper.R

class FluidBindingInflater private constructor() : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentFluidBinding> {

    /**
     * With attachToParent true, viewGroup must be non-null, because a null parent fails at the !!
     * with NullPointerException.
     */
    override fun invoke(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, attachToParent: Boolean): FragmentFluidBinding {
        // Passing false inflates with the parent's layout params but without attaching, so
        // attachment happens only through the explicit addView below and never twice.
        val root = layoutInflater.inflate(R.layout.fragment_fluid, viewGroup, false)
        if (attachToParent) {
            viewGroup!!.addView(root)
        }
        // Every required child must exist; the id of the first missing one is reported below
        var id = R.id.adsContainerBottom
        val adsContainerBottom = ViewBindings.findChildViewById<HakiAdView>(root, R.id.adsContainerBottom)
        if (adsContainerBottom != null) {
            id = R.id.adsContainerTop
            if (ViewBindings.findChildViewById<HakiAdView>(root, R.id.adsContainerTop) != null) {
                id = R.id.bottomSheet
                val bottomSheet = ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.bottomSheet)
                if (bottomSheet != null) {
                    id = R.id.clTopBar
                    if (ViewBindings.findChildViewById<ConstraintLayout>(root, R.id.clTopBar) != null) {
                        id = R.id.fluidsSurfaceView
                        val fluidsSurfaceView = ViewBindings.findChildViewById<FluidsSurfaceView>(root, R.id.fluidsSurfaceView)
                        if (fluidsSurfaceView != null) {
                            id = R.id.ivBack
                            val ivBack = ViewBindings.findChildViewById<ImageView>(root, R.id.ivBack)
                            if (ivBack != null) {
                                id = R.id.llConfig
                                val llConfig = ViewBindings.findChildViewById<LinearLayout>(root, R.id.llConfig)
                                if (llConfig != null) {
                                    id = R.id.svConfig
                                    val svConfig = ViewBindings.findChildViewById<NestedScrollView>(root, R.id.svConfig)
                                    if (svConfig != null) {
                                        id = R.id.tvApplyButton
                                        val tvApplyButton = ViewBindings.findChildViewById<TextView>(root, R.id.tvApplyButton)
                                        if (tvApplyButton != null) {
                                            id = R.id.vBottomSheetIndicator
                                            val vBottomSheetIndicator = ViewBindings.findChildViewById<View>(root, R.id.vBottomSheetIndicator)
                                            if (vBottomSheetIndicator != null) {
                                                // The layout root must be a ConstraintLayout, or
                                                // this cast throws ClassCastException even though
                                                // every lookup succeeded.
                                                return FragmentFluidBinding(
                                                    root as ConstraintLayout, adsContainerBottom, bottomSheet,
                                                    fluidsSurfaceView, ivBack, llConfig, svConfig, tvApplyButton,
                                                    vBottomSheetIndicator
                                                )
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when a lookup returned null, and id then holds the view that
        // failed: if ivBack is missing, id is R.id.ivBack and the message names it.
        val resourceName = root.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    companion object {
        /**
         * The class has no state and a private constructor, so callers share this one instance.
         */
        val inflater = FluidBindingInflater()
    }
}
