/*
 * Shows a fluid simulation on a GL surface view, with a bottom sheet of configuration tabs below
 * it. onViewCreated wires the native interface, the renderer and the orientation sensor to the
 * surface. It sizes the sheet, attaches click, sheet and back listeners, and loads an ad. The
 * single config object is pushed to the native side at startup and again after FluidScopeLauncher
 * finishes. resetControls and onSheetToggle together switch the visible tab, and isSheetExpanded
 * decides the sheet's first state and the ad placement.
 */
package com.jaltarex.livewallpapers.ui.screen.wallpaper

import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import callbacks.ScreenBackCallback
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.android.haki.ads.base.HakiAdView
import tablayout.TabClickListener
import com.jaltarex.livewallpapers.ui.custom.fluids.FluidsSurfaceView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.magicfluids.Config
import com.magicfluids.NativeInterface
import com.magicfluids.jaltarex.livewallpaper.R
import contracts.FluidResultContract
import databinding.FragmentFluidWallpaperBinding
import app.fluid.FluidInit
import app.fluid.OrientationSensorListener
import app.fluid.WallpaperRenderer
import kotlinx.coroutines.launch
import premium.PremiumAdapter
import app.preview.SheetStateListener
import app.wallpaper.ui.FluidButtonClickListener
import app.wallpaper.ui.JaltaRexBindingInflater
import app.wallpaper.ui.HiltFragmentBase
import app.wallpaper.ui.PresetViewModel
import app.wallpaper.ui.TabType
import app.wallpaper.ui.FluidScopeLauncher
import app.wallpaper.ui.resumeEngine
import kotlinx.coroutines.CoroutineScope
import results.FluidResultCallback

class JaltaRexFragment : HiltFragmentBase<FragmentFluidWallpaperBinding>()
{
    override fun getBindingInflater() = JaltaRexBindingInflater.INFLATER

    val viewModel by viewModels<PresetViewModel>()

    /**
     * These references stay null until onViewCreated assigns them.
     */
    var surfaceView: FluidsSurfaceView? = null
    var orientationSensor: OrientationSensorListener? = null
    @JvmField
    var nativeInterface: NativeInterface? = null
    @JvmField
    var renderer: WallpaperRenderer? = null

    @JvmField
    var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    var inputTab: View? = null
    var colorsTab: View? = null
    @JvmField
    var themesAdapter: PremiumAdapter? = null
    var fluidTab: View? = null
    var effectsTab: View? = null
    var themesTab: View? = null
    var simulationTab: View? = null

    @JvmField
    val config = Config()

    fun resetControls(): Unit = with(binding) {
        // Hides the sheet and clears llConfig so that no tab content is left attached. It resets
        // all six icons to white and hides all six labels. The icon tint is skipped when the
        // fragment has no context.
        TransitionManager.beginDelayedTransition(root, null)

        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        llConfig.removeAllViews()

        listOf(ivInput, ivSimulation, ivColors, ivFluid, ivEffects, ivThemes).forEach {
            context?.let { ctx ->
                it.setColorFilter(ContextCompat.getColor(ctx, R.color.white))
            }
        }
        listOf(tvInput, tvSimulation, tvColors, tvFluid, tvEffects, tvThemes).forEach {
            it.visibility = View.GONE
        }
    }

    fun onSheetToggle(icon: ImageView, label: TextView, tab: View?): Unit = with(binding) {
        // The flag works once: if it is set, the sheet opens fully and the flag is cleared, so
        // every later toggle opens it half-expanded.
        if (isSheetExpanded) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            isSheetExpanded = false
        } else {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }

        TransitionManager.beginDelayedTransition(root, null)
        context?.let {
            icon.setColorFilter(ContextCompat.getColor(it, R.color.pr_color))
        }
        label.visibility = View.VISIBLE
        // A null tab adds nothing. A view that still has a parent would make addView throw, which
        // is why resetControls empties llConfig first.
        tab?.let { llConfig.addView(it) }
    }

    @JvmField
    var isSheetExpanded = false
    /**
     * Registered as a property so it exists before the fragment starts. It opens the system's
     * live-wallpaper screen; the result says whether the wallpaper was set.
     */
    @JvmField
    val imagePickerLauncher = registerForActivityResult(FluidResultContract(2)) { uri ->
        if (uri != null) {
            FluidResultCallback(this, 8).onActivityResult(uri)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        val memoryInfo = ActivityManager.MemoryInfo().also {
            (context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .getMemoryInfo(it)
        }
        // totalMem is in bytes, and dividing by 1048576 truncates it to MiB. For example,
        // 4294967296 bytes gives 4096, which is over 3000, so the flag is true. A device reporting
        // 2800 MiB gets false.
        val preserveEGLContext = memoryInfo.totalMem / 1048576L > 3000L
        binding.fluidSurfaceView.preserveEGLContextOnPause = preserveEGLContext
        surfaceView = binding.fluidSurfaceView

        nativeInterface = NativeInterface().apply {
            setAssetManager(context?.getAssets())
        }
        orientationSensor = OrientationSensorListener(context as ContextWrapper?)
        // The client version is set before setRenderer is called.
        surfaceView?.setEGLContextClientVersion(2)
        renderer = WallpaperRenderer(context as ContextWrapper?, nativeInterface, orientationSensor)
        surfaceView?.setRenderer(renderer)
        // The renderer size and the native onCreate size both use the same 300 by 200.
        renderer?.apply {
            surfaceWidth = 300
            surfaceHeight = 200
        }

        nativeInterface?.onCreate(300, 200, false)
        nativeInterface?.updateConfig(config)

        FluidInit.init()

        lifecycleScope.launch {
            resumeEngine()
        }

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // On a 2400-pixel-tall screen the peek height is 1200 pixels. Half-expanded shows about
        // 56% of the parent's height, and the sheet itself is as tall as the display.
        bottomSheetBehavior?.peekHeight = resources.displayMetrics.heightPixels / 2
        bottomSheetBehavior?.halfExpandedRatio = 0.56f
        bottomSheet.layoutParams.height = resources.displayMetrics.heightPixels

        // The sheet starts hidden unless the flag was set before the view was created.
        if (!isSheetExpanded) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
        ivZoomInOutButton.setOnClickListener(FluidButtonClickListener(this@JaltaRexFragment, 3))

        viewLifecycleOwner.lifecycleScope.launch {
            (FluidScopeLauncher(this@JaltaRexFragment, null) as suspend CoroutineScope.() -> Unit)(this).run {
                if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
                    nativeInterface?.updateConfig(config)
                }
            }
        }

        ivBackButton.setOnClickListener(FluidButtonClickListener(this@JaltaRexFragment, 0))

        // Event name for each tab, handed to the tab click listener
        val eventNames = mapOf(
            TabType.INPUT to "scPreview_BtnInput_Click",
            TabType.SIMULATION to "scPreview_BtnSimulation_Click",
            TabType.COLORS to "scPreview_BtnColors_Click",
            TabType.FLUID to "scPreview_BtnFluid_Click",
            TabType.EFFECTS to "scPreview_BtnEffect_Click",
            TabType.THEMES to "scPreview_BtnThemes_Click"
        )

        // Each of the six tab containers gets its own listener, which carries the shared
        // event-name map and that container's tab type.
        mapOf(
            llInput to TabType.INPUT,
            llSimulation to TabType.SIMULATION,
            llColors to TabType.COLORS,
            llFluid to TabType.FLUID,
            llEffects to TabType.EFFECTS,
            llThemes to TabType.THEMES
        ).forEach { (view, tabType) ->
            view.setOnClickListener(TabClickListener(eventNames, tabType, this@JaltaRexFragment, 1))
        }

        tvSaveButton.setOnClickListener(FluidButtonClickListener(this@JaltaRexFragment, 1))
        tvApplyButton.setOnClickListener(FluidButtonClickListener(this@JaltaRexFragment, 2))

        bottomSheetBehavior?.addBottomSheetCallback(SheetStateListener(this@JaltaRexFragment, 1))

        // The placement is chosen once, from the flag's value at view creation.
        adsContainer.placementId = if (isSheetExpanded) "scPreview_INLINE_Bottom" else "scEdit_INLINE_Bottom"
        adsContainer.loadAd()

        // Because the callback is tied to viewLifecycleOwner, the dispatcher removes it when the
        // view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, ScreenBackCallback(this@JaltaRexFragment, 8))
    }

    companion object
    {
        const val DEFAULT_INDEX = 0
    }
}
