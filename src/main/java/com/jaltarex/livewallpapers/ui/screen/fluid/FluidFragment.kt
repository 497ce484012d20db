/*
 * Sets up a fluid simulation screen. It picks the GL context policy from device memory, wires a
 * WallpaperRenderer fed by a NativeInterface and an OrientationSensorListener into the
 * FluidsSurfaceView, and then starts fluidStartupCoroutine. A screen-tall BottomSheetBehavior, the
 * back and apply buttons, a bottom ad and a back-press callback are attached afterwards. The
 * renderer, native interface and config are public, and the helper objects receive the fragment
 * itself.
 */
package com.jaltarex.livewallpapers.ui.screen.fluid

import elnobex.DebugMenuAction

import android.app.ActivityManager
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import callbacks.ScreenBackCallback
import androidx.lifecycle.lifecycleScope
import app.fluid.FluidInit
import app.fluid.OrientationSensorListener
import app.fluid.WallpaperRenderer
import app.fluid2.BaseHiltFragment
import app.fluid2.FluidClickListener
import app.fluid2.FluidSheetCallback
import app.fluid2.fluidStartupCoroutine
import app.fluid2.FluidViewModel
import com.android.haki.ads.base.HakiAdView
import com.jaltarex.livewallpapers.ui.custom.fluids.FluidsSurfaceView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.magicfluids.Config
import com.magicfluids.NativeInterface
import com.magicfluids.jaltarex.livewallpaper.R
import app.fluid2.FluidBindingInflater
import contracts.FluidResultContract
import com.jaltarex.livewallpapers.databinding.FragmentFluidBinding
import extensions.getScreenHeight
import kotlinx.coroutines.launch
import results.FluidResultCallback

class FluidFragment :
    BaseHiltFragment<FragmentFluidBinding>() {

    /**
     * Exposed as plain Java fields; they start null and this class never assigns them.
     */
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
    @JvmField
    public var fullTabPage: View? = null

    val viewModel: FluidViewModel by viewModels()

    lateinit var renderer: WallpaperRenderer
    lateinit var mGLSurfaceView: FluidsSurfaceView
    lateinit var nativeInterface: NativeInterface
    private lateinit var orientationSensor: OrientationSensorListener
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    /**
     * The reference cannot be reassigned, so the object passed to updateConfig at setup stays the
     * one this fragment holds.
     */
    @JvmField
    val config = Config()

    override fun getBindingInflater() = FluidBindingInflater.inflater

    /**
     * Registered in a property initializer because registerForActivityResult must run before the
     * fragment reaches CREATED; callers start the contract through the returned launcher.
     */
    val activityResultLauncher = registerForActivityResult(
        FluidResultContract(2),
        FluidResultCallback(this, 13)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val memoryInfo = ActivityManager.MemoryInfo()
        (context?.getSystemService(ContextWrapper.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(
            memoryInfo
        )

        // Keep the GL context on pause only on devices with more than 3000 MB of RAM
        val memoryThreshold = 3000
        // Integer division turns bytes into whole MB. For example, 4,294,967,296 bytes gives 4096
        // and keeps the context, while 2,147,483,648 gives 2048 and does not.
        val preserveContext = memoryInfo.totalMem / (1024 * 1024) > memoryThreshold
        binding.fluidsSurfaceView.preserveEGLContextOnPause =
            preserveContext

        mGLSurfaceView = binding.fluidsSurfaceView
        nativeInterface = NativeInterface()
        nativeInterface.setAssetManager(context?.assets)
        orientationSensor = OrientationSensorListener(context as ContextWrapper?)
        // GLSurfaceView needs the client version before setRenderer, and it accepts setRenderer
        // only once per view.
        mGLSurfaceView.setEGLContextClientVersion(2)
        renderer =
            WallpaperRenderer(
                context as ContextWrapper?, nativeInterface, orientationSensor
            )
        mGLSurfaceView.setRenderer(renderer)
        // The renderer and the native side are given the same 300 by 200 size, so their dimensions
        // agree from the start.
        renderer.surfaceWidth = 300
        renderer.surfaceHeight = 200
        nativeInterface.onCreate(300, 200, false)
        nativeInterface.updateConfig(config)
        FluidInit.init()
        // Runs on the fragment's lifecycleScope, not the view's, so it is cancelled only when the
        // fragment itself is destroyed.
        lifecycleScope.launch { fluidStartupCoroutine(this@FluidFragment) }

        // Set the corresponding text based on the condition
        if (viewModel.isCreateNew) {
            binding.tvApplyButton.text = getString(R.string.save)
        } else {
            binding.tvApplyButton.text = getString(R.string.apply)
        }

        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        // The peek shows half the screen, for example 1200 px on a 2400 px screen; the
        // half-expanded state sits at 10% of the parent's height.
        bottomSheetBehavior.setPeekHeight(
            getScreenHeight() / 2)
        bottomSheetBehavior.setHalfExpandedRatio(0.1F)

        // The sheet is as tall as the screen, so when fully expanded it covers the screen.
        binding.bottomSheet.layoutParams.height =
            getScreenHeight()

        bottomSheetBehavior.addBottomSheetCallback(FluidSheetCallback(this@FluidFragment))

        binding.ivBack.setOnClickListener(
            FluidClickListener(
                this@FluidFragment,
                0
            )
        )

        binding.tvApplyButton.setOnClickListener(
            FluidClickListener(
                this@FluidFragment,
                1
            )
        )

        binding.adsContainerBottom.loadAd(onCompleted = DebugMenuAction(27) as (Any?) -> Unit)

        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, ScreenBackCallback(this, 4))

    }
}
