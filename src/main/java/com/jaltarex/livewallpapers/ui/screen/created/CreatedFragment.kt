/*
 * Sets up a fluid preview on a GL surface view along with the screen's controls. onViewCreated
 * picks EGL context preservation from total device memory and builds a NativeInterface, an
 * orientation sensor and a WallpaperRenderer that shares both. It then sets the size and config,
 * runs FluidInit and a setup coroutine, and wires four click listeners, an ad load and a back
 * callback. The result launcher is registered during construction, before any of this runs.
 */
package com.jaltarex.livewallpapers.ui.screen.created

import elnobex.DebugMenuAction

import analytics.AnalyticsLogger
import app.created.CreatedBindingInflater
import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import callbacks.ScreenBackCallback
import androidx.lifecycle.lifecycleScope
import results.FluidResultCallback
import contracts.FluidResultContract
import app.created.CreatedSetupCoroutine
import com.android.haki.ads.base.HakiAdView
import com.jaltarex.livewallpapers.ui.custom.fluids.FluidsSurfaceView
import com.magicfluids.Config
import com.magicfluids.NativeInterface
import created.CreatedBaseFragment
import created.CreatedClickListener
import app.created.CreatedViewModel
import com.magicfluids.jaltarex.livewallpaper.R
import com.jaltarex.livewallpapers.databinding.FragmentCreatedBinding
import app.fluid.FluidInit
import app.fluid.OrientationSensorListener
import app.fluid.WallpaperRenderer
import kotlinx.coroutines.launch
import premium.PremiumAdapter

class CreatedFragment : CreatedBaseFragment<FragmentCreatedBinding>() {
    val viewModel: CreatedViewModel by viewModels()
    lateinit var mGLSurfaceView: FluidsSurfaceView
    lateinit var nativeInterface: NativeInterface
    private lateinit var renderer: WallpaperRenderer
    private lateinit var orientationSensor: OrientationSensorListener
    var multiTabPage: View? = null
    var simulationTab: View? = null
    var colorSettingsPage: View? = null
    var paintTab: View? = null
    var effectsTabPage: View? = null
    var fullTabPage: View? = null
    val config = Config()
    var premiumAdapter: PremiumAdapter? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreatedBinding =
        CreatedBindingInflater

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsLogger.logEvent("scCreated")

        // Keep the OpenGL ES context on pause on devices with more than 3000 MB of memory
        val memInfo = ActivityManager.MemoryInfo()
        (context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(
            memInfo
        )
        // Integer division by 1,048,576 truncates: 4,294,967,296 bytes gives 4096 MB, which is
        // above 3000, while 2 GB gives 2048 and is not.
        val memInMegs = memInfo.totalMem / (1024 * 1024)
        val highEnd = memInMegs > 3000

        // When true, GLSurfaceView tries to keep the EGL context, and with it the GL resources,
        // across onPause instead of recreating them.
        binding.fluidsSurfaceView.setPreserveEGLContextOnPause(highEnd)
        mGLSurfaceView = binding.fluidsSurfaceView
        nativeInterface = NativeInterface()
        nativeInterface.setAssetManager(context?.assets)

        // Create an orientation listener.
        orientationSensor = OrientationSensorListener(context as ContextWrapper?)

        // Use OpenGL ES 2.0
        mGLSurfaceView.setEGLContextClientVersion(2)
        // setEGLContextClientVersion must come before setRenderer, which GLSurfaceView accepts
        // only once; also stores the renderer so the next lines can set its size.
        mGLSurfaceView.setRenderer(
            WallpaperRenderer(
                context as ContextWrapper?,
                nativeInterface,
                orientationSensor
            ).also { renderer = it }
        )
        // The renderer gets height 300 and width 200, and onCreate below receives the same two
        // numbers as its first two arguments.
        renderer.surfaceHeight = 300
        renderer.surfaceWidth = 200
        nativeInterface
            .onCreate(300, 200, false)
        // Passes the default-constructed Config held in the config field.
        nativeInterface
            .updateConfig(config)
        FluidInit.init()
        lifecycleScope.launch {
            // Runs in the fragment's lifecycleScope, not the view's, and hands the coroutine's
            // scope to CreatedSetupCoroutine.
            CreatedSetupCoroutine(this@CreatedFragment).invoke(this)
        }
        binding.ivBack.setOnClickListener(CreatedClickListener(this, 0))
        binding.root.findViewById<View>(R.id.tvShare).setOnClickListener(CreatedClickListener(this, 1))
        binding.root.findViewById<View>(R.id.tvDelete).setOnClickListener(CreatedClickListener(this, 2))
        binding.tvApply.setOnClickListener(CreatedClickListener(this, 3))

        binding.adsContainer.loadAd(onCompleted = DebugMenuAction(26) as (Any?) -> Unit)
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, ScreenBackCallback(this, 3))
    }

    /**
     * registerForActivityResult must run before the fragment is created, which a property
     * initializer guarantees; calling it later throws IllegalStateException.
     */
    val permissionLauncher =
        registerForActivityResult(FluidResultContract(2), FluidResultCallback(this, 12))
}
