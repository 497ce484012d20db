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
import androidx.fragment.app.w0_2
import androidx.lifecycle.lifecycleScope
import androidx.transition.TransitionManager
import com.android.haki.ads.base.HakiAdView
import com.applovin.impl.w9_2
import com.jaltarex.livewallpapers.ui.custom.fluids.FluidsSurfaceView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.magicfluids.Config
import com.magicfluids.NativeInterface
import com.magicfluids.jaltarex.livewallpaper.R
import contract.ResultContract
import databinding.ConfigGroup
import fluid.FluidEngine
import app.fluid.OrientationSensorListener
import app.fluid.WallpaperRenderer
import kotlinx.coroutines.launch
import premium.PremiumAdapter
import app.preview.SheetStateListener
import app.wallpaper.ui.FluidButtonClickListener
import app.wallpaper.ui.JaltaRexBindingInflater
import app.wallpaper.ui.HiltFragmentBase
import app.wallpaper.ui.PresetViewModel
import wallpaper.TabType

class JaltaRexFragment : HiltFragmentBase<ConfigGroup>()
{
    override val defaultFactory = JaltaRexBindingInflater.INFLATER

    val viewModel by viewModels<PresetViewModel>()

    private var surfaceView: FluidsSurfaceView? = null
    var settings: OrientationSensorListener? = null
    private var nativeInterface: NativeInterface? = null
    private var renderer: WallpaperRenderer? = null

    private var bottomSheetBehavior: BottomSheetBehavior<*>? = null
    private var colorsTab: View? = null
    private var effectsTab: View? = null
    private var themesTab: PremiumAdapter? = null
    private var fluidTab: View? = null
    private var inputTab: View? = null
    private var simulationTab: View? = null
    private var panelContainer: View? = null

    val config = Config()

    /**
     * Hides the sheet and empties the panel, then untints all tab icons and hides their labels.
     * Tinting is skipped when the fragment has no context.
     */
    fun resetControls(): Unit = with(binding) {
        TransitionManager.beginDelayedTransition(contentLayout, null)

        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        llContainer.removeAllViews()

        listOf(ivInput, ivSimulation, ivColors, ivFluid, ivEffects, ivThemes).forEach {
            context?.let { ctx ->
                it.setColorFilter(ContextCompat.getColor(ctx, R.color.white))
            }
        }
        listOf(tvInput, tvSimulation, tvColors, tvFluid, tvEffects, tvThemes).forEach {
            it.visibility = View.GONE
        }
    }

    /**
     * When the flag is set, the first toggle opens the sheet fully and clears the flag. Later
     * toggles open it half way. The tab view must have no parent yet, or addView throws;
     * resetControls clears the container for this.
     */
    fun onSheetToggle(iv: ImageView, tv: TextView, tab: View?): Unit = with(binding) {
        if (isSheetExpanded) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            isSheetExpanded = false
        } else {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HALF_EXPANDED
        }

        TransitionManager.beginDelayedTransition(contentLayout, null)
        context?.let {
            iv.setColorFilter(ContextCompat.getColor(it, R.color.pr_color))
        }
        tv.visibility = View.VISIBLE
        tab?.let { llContainer.addView(it) }
    }

    private var isSheetExpanded = false
    /**
     * Registered as a property so it exists before the fragment starts. A null uri, such as a
     * cancelled pick, is ignored.
     */
    private val imagePickerLauncher = registerForActivityResult(ResultContract(2)) { uri ->
        if (uri != null) {
            viewModel.loadThemeUriFluids(uri)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit = with(binding) {
        super.onViewCreated(view, savedInstanceState)

        val memoryInfo = ActivityManager.MemoryInfo().also {
            (context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .getMemoryInfo(it)
        }
        // Converts bytes to MiB. A 4 GiB device (4096 MiB) keeps the EGL context on pause, while a
        // 2 GiB device (2048 MiB) does not.
        val preserveEGLContext = memoryInfo.totalMem / 1048576L > 3000L
        binding.fluidsView.preserveEGLContextOnPause = preserveEGLContext
        surfaceView = binding.fluidsView

        nativeInterface = NativeInterface().apply {
            setAssetManager(context?.getAssets())
        }
        settings = OrientationSensorListener(context as ContextWrapper?)
        // The client version is set before the renderer is attached.
        surfaceView?.setEGLContextClientVersion(2)
        renderer = WallpaperRenderer(context as ContextWrapper?, nativeInterface, settings)
        surfaceView?.setRenderer(renderer)
        renderer?.apply {
            // Keep these in step with the 300x200 size passed to onCreate below.
            surfaceWidth = 300
            surfaceHeight = 200
        }

        nativeInterface?.onCreate(300, 200, false)
        nativeInterface?.updateConfig(config)

        FluidEngine.initialize()

        // This runs on the fragment's lifecycle, not the view's.
        lifecycleScope.launch {
            viewModel.resumeSurface(nativeInterface, config)
        }

        bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // On a 2000 px tall screen this gives a 1000 px peek. The half-expanded height is 0.56 of
        // the parent, about 1120 px, and the sheet itself is full screen height.
        bottomSheetBehavior?.peekHeight = resources.displayMetrics.heightPixels / 2
        bottomSheetBehavior?.halfExpandedRatio = 0.56f
        bottomSheet.layoutParams.height = resources.displayMetrics.heightPixels

        if (!isSheetExpanded) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        }
        btnEdit.setOnClickListener(FluidButtonClickListener(this@JaltaRexFragment, 3))

        // Collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.effect.collect {
                if (!requireActivity().isFinishing && !requireActivity().isDestroyed) {
                    nativeInterface?.updateConfig(config)
                }
            }
        }

        btnBack.setOnClickListener(FluidButtonClickListener(this@JaltaRexFragment, 0))

        // Event name for each tab, handed to the tab click listener
        val eventNames = mapOf(
            TabType.INPUT to "scPreview_BtnInput_Click",
            TabType.SIMULATION to "scPreview_BtnSimulation_Click",
            TabType.COLORS to "scPreview_BtnColors_Click",
            TabType.FLUID to "scPreview_BtnFluid_Click",
            TabType.EFFECTS to "scPreview_BtnEffect_Click",
            TabType.THEMES to "scPreview_BtnThemes_Click"
        )

        // Each tab row gets a listener carrying its tab type and the event name map.
        mapOf(
            llInput to TabType.INPUT,
            llSimulation to TabType.SIMULATION,
            llColors to TabType.COLORS,
            llFluid to TabType.FLUID,
            llEffects to TabType.EFFECTS,
            llThemes to TabType.THEMES
        ).forEach { (view, tabType) ->
            view.setOnClickListener(w9_2(eventNames, tabType, this@JaltaRexFragment, 1))
        }

        btnReset.setOnClickListener(FluidButtonClickListener(this@JaltaRexFragment, 1))
        btnApply.setOnClickListener(FluidButtonClickListener(this@JaltaRexFragment, 2))

        bottomSheetBehavior?.addBottomSheetCallback(SheetStateListener(this@JaltaRexFragment, 1))

        adView.setPlacementId(if (isSheetExpanded) "scPreview_INLINE_Bottom" else "scEdit_INLINE_Bottom")
        HakiAdView.c(adView, null, 7)

        // Tied to the view lifecycle, so the callback is removed with the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, w0_2(this@JaltaRexFragment, 8))
    }

    companion object
    {
        const val DEFAULT_INDEX = 0
    }
}
