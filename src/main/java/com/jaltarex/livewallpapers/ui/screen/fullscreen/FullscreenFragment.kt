/*
 * Shows a preset fullscreen on a fluid GL surface. After logging a screen event, it applies the
 * same memory-based context policy and the same renderer, native interface and sensor wiring as
 * FluidFragment, then launches loadFullscreen. The back button goes to a ClickDispatcher, and the
 * system back press is routed to that same button, so both paths share one handler.
 */
package com.jaltarex.livewallpapers.ui.screen.fullscreen

import elnobex.DebugMenuAction

import android.app.ActivityManager
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import app.fullscreen.FullscreenBindingInflater
import analytics.AnalyticsLogger
import app.dispatch.ClickDispatcher
import app.fullscreen.BaseFullscreenFragment
import app.fullscreen.loadFullscreen
import app.fullscreen.PresetViewModel
import app.fluid.FluidInit
import app.fluid.OrientationSensorListener
import app.fluid.WallpaperRenderer
import com.android.haki.ads.base.HakiAdView
import com.jaltarex.livewallpapers.ui.custom.fluids.FluidsSurfaceView
import com.magicfluids.Config
import com.magicfluids.NativeInterface
import com.jaltarex.livewallpapers.databinding.FragmentFullscreenBinding
import kotlinx.coroutines.launch

class FullscreenFragment :
    BaseFullscreenFragment<FragmentFullscreenBinding>() {

    @JvmField
    public var multiTabPage: View? = null
    @JvmField
    public var simulationTab: View? = null
    @JvmField
    public var colorSettingsPage: View? = null
    @JvmField
    public var paintTab: View? = null
    @JvmField
    public var effectsTabPage: View? = null

    val viewModel: PresetViewModel by viewModels()

    /**
     * Set in onViewCreated, so any access before then throws UninitializedPropertyAccessException.
     */
    private lateinit var renderer: WallpaperRenderer
    lateinit var mGLSurfaceView: FluidsSurfaceView
    lateinit var nativeInterface: NativeInterface
    private lateinit var orientationSensor: OrientationSensorListener

    val config = Config()

    override fun getBindingInflater() = FullscreenBindingInflater

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsLogger.logEvent("scFullscreen")

        val memoryInfo = ActivityManager.MemoryInfo()
        (context?.getSystemService(ContextWrapper.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(memoryInfo)

        // Keep the GL context on pause only on devices with more than 3000 MB of RAM
        val memoryThreshold = 3000
        // totalMem is in bytes, and dividing by 1,048,576 truncates to whole MB. For example, a
        // 3,221,225,472-byte device gives 3072 and keeps its context.
        val preserveContext = memoryInfo.totalMem / (1024 * 1024) > memoryThreshold
        binding.vlGlSurfaceId.preserveEGLContextOnPause =
            preserveContext

        mGLSurfaceView = binding.vlGlSurfaceId
        nativeInterface = NativeInterface()
        nativeInterface.setAssetManager(context?.assets)
        orientationSensor = OrientationSensorListener(context as ContextWrapper?)
        // Must come before setRenderer, which GLSurfaceView accepts only once.
        mGLSurfaceView.setEGLContextClientVersion(2)
        renderer =
            WallpaperRenderer(
                context as ContextWrapper?, nativeInterface, orientationSensor
            )
        mGLSurfaceView.setRenderer(renderer)
        renderer.surfaceWidth = 300
        renderer.surfaceHeight = 200
        // Uses the same 300 by 200 size given to the renderer just above, then hands the native
        // side the config before FluidInit.init runs.
        nativeInterface.onCreate(300, 200, false)
        nativeInterface.updateConfig(config)
        FluidInit.init()
        // Launched in the fragment's lifecycleScope, so it keeps running after the view is
        // destroyed until the fragment itself goes.
        lifecycleScope.launch(
            block = {
                loadFullscreen()
            }
        )

        binding.vlGoBackId.setOnClickListener(
            ClickDispatcher(
                this@FullscreenFragment,
                10
            )
        )

        binding.customAdViewContainerId.loadAd(onCompleted = DebugMenuAction(28) as (Any?) -> Unit)

        // Tied to viewLifecycleOwner, so the callback is removed with the view; performClick sends
        // back presses through the vlGoBackId listener.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) { binding.vlGoBackId.performClick() }
    }
}
