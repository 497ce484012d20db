/*
 * Hosts the fluid wallpaper preview. onViewCreated sets up the GL surface, native engine,
 * orientation sensor and renderer in that order, launches PreviewLoader on the fragment's
 * lifecycle scope, configures the options bottom sheet and gives eleven views click listeners.
 * Four view-model flows, stateFlow, presetFlow, isVisible and events, each feed their own
 * collector, and back presses reuse the back button. The engine objects and panel view fields are
 * public, and the loader, listeners and collectors each receive this fragment.
 */
package com.jaltarex.livewallpapers.ui.screen.preview

import analytics.AnalyticsLogger
import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.activity.addCallback
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.jaltarex.livewallpapers.databinding.PreviewBinding
import com.android.haki.ads.base.HakiAdView
import com.jaltarex.livewallpapers.ui.custom.fluids.FluidsSurfaceView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.magicfluids.Config
import com.magicfluids.NativeInterface
import app.fluid.OrientationSensorListener
import app.fluid.WallpaperRenderer
import app.fluid.FluidInit
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import premium.PremiumAdapter
import app.preview.LoadState
import app.preview.FavoriteIconUpdater
import app.preview.InjectedFragment
import preview.PreviewBindingInflater
import preview.PreviewClickListener
import app.preview.PreviewEventHandler
import preview.PreviewLoader
import app.preview.PreviewStateSheetCollector
import app.preview.PreviewViewModel
import app.preview.PreviewVisibilityUpdater
import app.preview.SheetStateListener
import app.ui.presets.FavoritesState
import preset.Preset
import extensions.getScreenHeight

class PreviewFragment : InjectedFragment<PreviewBinding>() {

    lateinit var previewAdapter: PremiumAdapter

    lateinit var mGLSurfaceView: FluidsSurfaceView
    lateinit var nativeInterface: NativeInterface
    lateinit var renderer: WallpaperRenderer
    lateinit var orientationSensor: OrientationSensorListener
    lateinit var bottomSheetBehavior: BottomSheetBehavior<*>

    /**
     * Scoped to the fragment, so the view model outlives a recreated view but not the fragment.
     */
    val viewModel by viewModels<PreviewViewModel>()
    val config = Config()

    @JvmField
    var overlayView: View? = null
    var topPanelView: View? = null
    var bottomPanelView: View? = null
    var leftPanelView: View? = null
    var middlePanelView: View? = null
    var rightPanelView: View? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsLogger.logEvent("scPreview")

        // 1. Init GL Surface View
        val activityManager =
            context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryInfo = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(memoryInfo)
        // totalMem is in bytes, so this gives MiB: a 4 GiB device yields 4096 and keeps the EGL
        // context on pause, while a 2 GiB device yields 2048 and lets it be released.
        val totalMemory = memoryInfo.totalMem / (1024 * 1024)
        val preserveContext = totalMemory > 3000
        binding.glPreview.preserveEGLContextOnPause = preserveContext
        // GLSurfaceView needs the client version before the renderer is set; the also block fills
        // the lateinit renderer before its size fields are written.
        mGLSurfaceView = binding.glPreview

        // 2. Init Native Interface
        nativeInterface = NativeInterface()
        nativeInterface.setAssetManager(context?.assets)

        // 3. Init Sensor Listener
        orientationSensor = OrientationSensorListener(context as ContextWrapper?)

        // 4. Setup GL Surface
        mGLSurfaceView.setEGLContextClientVersion(2)

        // Set up renderer with sensor listener
        mGLSurfaceView.setRenderer(
            WallpaperRenderer(
                context as ContextWrapper?,
                nativeInterface,
                orientationSensor
            ).also { renderer = it }
        )

        // Initial surface size
        renderer.surfaceWidth = 300
        // Matches the 300 by 200 passed to the native onCreate below, so renderer and engine start
        // with the same size.
        renderer.surfaceHeight = 200

        // Initialize native engine
        nativeInterface.onCreate(300, 200, false)
        // The engine is created before the config is applied to it, and FluidInit runs before the
        // preview loader is launched.
        nativeInterface.updateConfig(config)
        FluidInit.init()

        // 5. Load preview
        lifecycleScope.launch(block = PreviewLoader(this))

        // The sheet starts hidden and hideable; with a screen height of 2400 the peek is 1200 and
        // the sheet itself is 2400 tall, and an odd height rounds the peek down.
        bottomSheetBehavior = BottomSheetBehavior.from(binding.loOptionsMenu)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior.peekHeight = getScreenHeight() / 2
        bottomSheetBehavior.isHideable = true

        binding.loOptionsMenu.layoutParams.height = getScreenHeight()

        bottomSheetBehavior.addBottomSheetCallback(SheetStateListener(this, 0))

        // These eleven listeners differ only by the index passed with this fragment.
        binding.flFluidTopping.setOnClickListener(PreviewClickListener(this, 0))

        binding.flFluidMiddle.setOnClickListener(PreviewClickListener(this, 1))

        binding.flFluidMiddleHero.setOnClickListener(PreviewClickListener(this, 2))

        binding.flFluidBottom.setOnClickListener(PreviewClickListener(this, 3))

        binding.flFluidLeft.setOnClickListener(PreviewClickListener(this, 4))

        binding.flFluidRight.setOnClickListener(PreviewClickListener(this, 5))

        binding.flFluidOverlay.setOnClickListener(PreviewClickListener(this, 6))

        binding.tbMenuFps.setOnClickListener(PreviewClickListener(this, 7))

        binding.ivBack.setOnClickListener(PreviewClickListener(this, 8))

        binding.tvFullscreen.setOnClickListener(PreviewClickListener(this, 9))

        binding.favoriteIcon.setOnClickListener(PreviewClickListener(this, 10))

        // Each flow is collected only while the view is at least STARTED and stops for good when
        // the view is destroyed; the casts let the collector objects serve as suspend lambdas.
        viewModel.stateFlow.onEach(PreviewStateSheetCollector(this, null) as suspend (LoadState) -> Unit)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.presetFlow.onEach(FavoriteIconUpdater(this, null) as suspend (Preset?) -> Unit)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        viewModel.isVisible.onEach(PreviewVisibilityUpdater(this, null) as suspend (Boolean) -> Unit)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
        viewModel.events.onEach(PreviewEventHandler(this, null) as suspend (FavoritesState) -> Unit)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        // Load the banner ad with a load callback
        binding.loBanner.loadAd()

        // Back presses replay the back button's click, so both paths run the same listener, and
        // the callback is dropped together with the view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) { binding.ivBack.performClick() }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> PreviewBinding = PreviewBindingInflater

    companion object {
        /** The binding, for the Java collectors and listeners. */
        @JvmStatic
        fun getBinding(fragment: PreviewFragment) = fragment.binding
    }
}
