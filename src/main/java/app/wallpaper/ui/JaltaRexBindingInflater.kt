/*
 * Builds a FragmentFluidWallpaperBinding from the fluid wallpaper layout. It inflates the layout,
 * attaches it to the parent if asked, then looks up each required child view by ID. If any view is
 * absent it fails at once with that view's resource name. The lookups run in a fixed order, so the
 * first missing ID is the one reported. The found views go to the binding constructor in the same
 * order, with the root cast to CoordinatorLayout, and one shared instance lives in the companion
 * object.
 */
package app.wallpaper.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import com.android.haki.ads.base.HakiAdView
import com.jaltarex.livewallpapers.ui.custom.fluids.FluidsSurfaceView
import com.magicfluids.jaltarex.livewallpaper.R
import databinding.FragmentFluidWallpaperBinding
import app.util.ViewBindings

/**
 * Implementing the three-argument function type lets INFLATER be passed wherever an inflate
 * function is expected. The parameters follow the (inflater, parent, attach) order of
 * LayoutInflater.inflate.
 */
class JaltaRexBindingInflater :
  ((LayoutInflater, ViewGroup?, Boolean) -> FragmentFluidWallpaperBinding) {
  /**
   * Attaching happens before the lookups, so if a view is missing, the root is already added to
   * parent when the exception is thrown. That exception is the NullPointerException built by
   * missingId, not a null dereference.
   */
  override fun invoke(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToParent: Boolean,
  ): FragmentFluidWallpaperBinding {
    // The view is inflated unattached so that parent only supplies layout params. Attaching happens
    // by hand, and only when attachToParent is true.
    val root: View = inflater.inflate(R.layout.fragment_fluid_wallpaper, parent, false)
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws.
      parent!!.addView(root)
    }
    // Fails with the resource name of the first required view that the layout lacks.
    fun missingId(id: Int): Nothing {
      // getResourceName returns the full package:type/entry form, such as a name ending in
      // :id/bottomSheet.
      val name: String = root.getResources().getResourceName(id)
      throw NullPointerException("Missing required view with ID: ".plus(name))
    }
    // The nullable cast keeps a missing view as null for the check below. A view that has this ID
    // but is of another class throws ClassCastException instead of the missing-view message.
    val adsContainer: HakiAdView? = ViewBindings.findChildViewById(R.id.adsContainer, root) as HakiAdView?
    if (adsContainer == null) {
      // missingId returns Nothing, so after each check Kotlin smart-casts the val to non-null and
      // the constructor call needs no !!.
      missingId(R.id.adsContainer)
    }
    // bottomSheet, clTopBar and configTab share one type, so only their IDs tell them apart, and
    // the cast cannot catch a mix-up between them.
    val bottomSheet: ConstraintLayout? = ViewBindings.findChildViewById(R.id.bottomSheet, root) as ConstraintLayout?
    if (bottomSheet == null) {
      missingId(R.id.bottomSheet)
    }
    val clTopBar: ConstraintLayout? = ViewBindings.findChildViewById(R.id.clTopBar, root) as ConstraintLayout?
    if (clTopBar == null) {
      missingId(R.id.clTopBar)
    }
    val configTab: ConstraintLayout? = ViewBindings.findChildViewById(R.id.configTab, root) as ConstraintLayout?
    if (configTab == null) {
      missingId(R.id.configTab)
    }
    val fluidSurfaceView: FluidsSurfaceView? =
      ViewBindings.findChildViewById(R.id.fluidSurfaceView, root) as FluidsSurfaceView?
    if (fluidSurfaceView == null) {
      missingId(R.id.fluidSurfaceView)
    }
    val ivBackButton: ImageView? = ViewBindings.findChildViewById(R.id.ivBackButton, root) as ImageView?
    if (ivBackButton == null) {
      missingId(R.id.ivBackButton)
    }
    // Six tabs each have an icon, a container and a label lookup with the same suffix. selectTab
    // hands the icon and label of one tab to onSheetToggle.
    val ivColors: ImageView? = ViewBindings.findChildViewById(R.id.ivColors, root) as ImageView?
    if (ivColors == null) {
      missingId(R.id.ivColors)
    }
    val ivEffects: ImageView? = ViewBindings.findChildViewById(R.id.ivEffects, root) as ImageView?
    if (ivEffects == null) {
      missingId(R.id.ivEffects)
    }
    val ivFluid: ImageView? = ViewBindings.findChildViewById(R.id.ivFluid, root) as ImageView?
    if (ivFluid == null) {
      missingId(R.id.ivFluid)
    }
    val ivInput: ImageView? = ViewBindings.findChildViewById(R.id.ivInput, root) as ImageView?
    if (ivInput == null) {
      missingId(R.id.ivInput)
    }
    val ivSimulation: ImageView? = ViewBindings.findChildViewById(R.id.ivSimulation, root) as ImageView?
    if (ivSimulation == null) {
      missingId(R.id.ivSimulation)
    }
    val ivThemes: ImageView? = ViewBindings.findChildViewById(R.id.ivThemes, root) as ImageView?
    if (ivThemes == null) {
      missingId(R.id.ivThemes)
    }
    val ivZoomInOutButton: ImageView? = ViewBindings.findChildViewById(R.id.ivZoomInOutButton, root) as ImageView?
    if (ivZoomInOutButton == null) {
      missingId(R.id.ivZoomInOutButton)
    }
    val llColors: LinearLayout? = ViewBindings.findChildViewById(R.id.llColors, root) as LinearLayout?
    if (llColors == null) {
      missingId(R.id.llColors)
    }
    val llConfig: LinearLayout? = ViewBindings.findChildViewById(R.id.llConfig, root) as LinearLayout?
    if (llConfig == null) {
      missingId(R.id.llConfig)
    }
    val llEffects: LinearLayout? = ViewBindings.findChildViewById(R.id.llEffects, root) as LinearLayout?
    if (llEffects == null) {
      missingId(R.id.llEffects)
    }
    val llFluid: LinearLayout? = ViewBindings.findChildViewById(R.id.llFluid, root) as LinearLayout?
    if (llFluid == null) {
      missingId(R.id.llFluid)
    }
    val llInput: LinearLayout? = ViewBindings.findChildViewById(R.id.llInput, root) as LinearLayout?
    if (llInput == null) {
      missingId(R.id.llInput)
    }
    val llSimulation: LinearLayout? = ViewBindings.findChildViewById(R.id.llSimulation, root) as LinearLayout?
    if (llSimulation == null) {
      missingId(R.id.llSimulation)
    }
    val llThemes: LinearLayout? = ViewBindings.findChildViewById(R.id.llThemes, root) as LinearLayout?
    if (llThemes == null) {
      missingId(R.id.llThemes)
    }
    // Required by the layout, but not kept in the binding.
    val svConfig: NestedScrollView? = ViewBindings.findChildViewById(R.id.svConfig, root) as NestedScrollView?
    if (svConfig == null) {
      missingId(R.id.svConfig)
    }
    val tvApplyButton: TextView? = ViewBindings.findChildViewById(R.id.tvApplyButton, root) as TextView?
    if (tvApplyButton == null) {
      missingId(R.id.tvApplyButton)
    }
    val tvColors: TextView? = ViewBindings.findChildViewById(R.id.tvColors, root) as TextView?
    if (tvColors == null) {
      missingId(R.id.tvColors)
    }
    val tvEffects: TextView? = ViewBindings.findChildViewById(R.id.tvEffects, root) as TextView?
    if (tvEffects == null) {
      missingId(R.id.tvEffects)
    }
    val tvFluid: TextView? = ViewBindings.findChildViewById(R.id.tvFluid, root) as TextView?
    if (tvFluid == null) {
      missingId(R.id.tvFluid)
    }
    val tvInput: TextView? = ViewBindings.findChildViewById(R.id.tvInput, root) as TextView?
    if (tvInput == null) {
      missingId(R.id.tvInput)
    }
    // selectTab hides this button on the themes tab and shows it on every other tab.
    val tvSaveButton: TextView? = ViewBindings.findChildViewById(R.id.tvSaveButton, root) as TextView?
    if (tvSaveButton == null) {
      missingId(R.id.tvSaveButton)
    }
    val tvSimulation: TextView? = ViewBindings.findChildViewById(R.id.tvSimulation, root) as TextView?
    if (tvSimulation == null) {
      missingId(R.id.tvSimulation)
    }
    val tvThemes: TextView? = ViewBindings.findChildViewById(R.id.tvThemes, root) as TextView?
    if (tvThemes == null) {
      missingId(R.id.tvThemes)
    }
    val tvTitle: TextView? = ViewBindings.findChildViewById(R.id.tvTitle, root) as TextView?
    if (tvTitle == null) {
      missingId(R.id.tvTitle)
    }
    // This view is taken as a plain View, so no cast can fail here.
    val vBottomSheetIndicator: View? = ViewBindings.findChildViewById(R.id.vBottomSheetIndicator, root)
    if (vBottomSheetIndicator == null) {
      missingId(R.id.vBottomSheetIndicator)
    }
    // The arguments must follow the constructor's parameter order, which is the lookup order with
    // svConfig left out. The root cast throws ClassCastException if the layout's root is not a
    // CoordinatorLayout.
    return FragmentFluidWallpaperBinding(
      root as CoordinatorLayout,
      adsContainer,
      bottomSheet,
      clTopBar,
      configTab,
      fluidSurfaceView,
      ivBackButton,
      ivColors,
      ivEffects,
      ivFluid,
      ivInput,
      ivSimulation,
      ivThemes,
      ivZoomInOutButton,
      llColors,
      llConfig,
      llEffects,
      llFluid,
      llInput,
      llSimulation,
      llThemes,
      tvApplyButton,
      tvColors,
      tvEffects,
      tvFluid,
      tvInput,
      tvSaveButton,
      tvSimulation,
      tvThemes,
      tvTitle,
      vBottomSheetIndicator,
    )
  }

  companion object {
    /**
     * invoke reads no fields, so this single shared instance can serve every call.
     */
    val INFLATER: JaltaRexBindingInflater = JaltaRexBindingInflater()
  }
}
