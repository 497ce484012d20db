package com.jaltarex.livewallpapers.ui.screen.fluid

import android.app.ActivityManager
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.fragment.app.w0_2
import androidx.lifecycle.lifecycleScope
import app.fluid.FluidInit
import app.fluid.OrientationSensorListener
import app.fluid.WallpaperRenderer
import app.fluid2.BaseHiltFragment
import app.fluid2.FluidClickListener
import app.fluid2.FluidSheetCallback
import app.fluid2.FluidStartupCoroutine
import app.fluid2.FluidViewModel
import com.android.haki.ads.base.HakiAdView
import com.jaltarex.livewallpapers.ui.custom.fluids.FluidsSurfaceView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.magicfluids.Config
import com.magicfluids.NativeInterface
import com.magicfluids.jaltarex.livewallpaper.R
import elnobex.DebugMenuAction
import contracts.FluidResultContract
import databinding.FragmentFluidBinding
import extensions.getScreenHeight
import kotlinx.coroutines.launch
import results.FluidResultCallback

/**
 * Fluid screen: a GL preview driven by NativeInterface, with a bottom sheet holding the choose and
 * apply buttons.
 */
class FluidFragment :
    BaseHiltFragment<FragmentFluidBinding>() {

    @JvmField
    public var panelView1: View? = null
    @JvmField
    public var panelView2: View? = null
    @JvmField
    public var panelView3: View? = null
    @JvmField
    public var panelView4: View? = null
    @JvmField
    public var panelView5: View? = null
    @JvmField
    public var panelView6: View? = null

    private val viewModel: FluidViewModel by viewModels()

    private lateinit var renderer: WallpaperRenderer
    private lateinit var mGLSurfaceView: FluidsSurfaceView
    private lateinit var nativeInterface: NativeInterface
    private lateinit var orientationSensor: OrientationSensorListener
    private lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    private val config = Config()

    override fun createBindingInflater() = FragmentFluidBinding::inflate

    /**
     * registerForActivityResult has to run before the fragment reaches STARTED; a property
     * initializer meets that.
     */
    private val activityResultLauncher = registerForActivityResult(
        FluidResultContract(2),
        FluidResultCallback(this, 13)
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A null context would fail the non-null cast to ActivityManager and throw.
        val memoryInfo = ActivityManager.MemoryInfo()
        (context?.getSystemService(ContextWrapper.ACTIVITY_SERVICE) as ActivityManager).getMemoryInfo(
            memoryInfo
        )

        // Keep the GL context on pause only on devices with more than 3000 MB of RAM
        val memoryThreshold = 3000
        // Example: 4,294,967,296 bytes / 1,048,576 = 4096 MB, so true; 2,936,012,800 bytes gives
        // 2800, so false. Integer division truncates.
        val additionalCheck = memoryInfo.totalMem / (1024 * 1024) > memoryThreshold
        binding.slGlTutorialId.preserveEGLContextOnPause =
            additionalCheck

        mGLSurfaceView = binding.slGlTutorialId
        nativeInterface = NativeInterface()
        nativeInterface.setAssetManager(context?.assets)
        orientationSensor = OrientationSensorListener(context as ContextWrapper?)
        // Must precede setRenderer; GLSurfaceView rejects this call once a renderer is set.
        mGLSurfaceView.setEGLContextClientVersion(2)
        renderer =
            WallpaperRenderer(
                context as ContextWrapper?, nativeInterface, orientationSensor
            )
        // GLSurfaceView accepts setRenderer only once per view.
        mGLSurfaceView.setRenderer(renderer)
        // Same 300 × 200 size as passed to nativeInterface.onCreate below.
        renderer.width = 300
        renderer.height = 200
        nativeInterface.onCreate(300, 200, false)
        // The native side starts from a freshly built Config.
        nativeInterface.updateConfig(config)
        FluidInit.init()
        lifecycleScope.launch(block = FluidStartupCoroutine(this@FluidFragment))

        // Set the corresponding text based on the condition
        if (viewModel.loaded) {
            binding.slBtnApply.text = getString(R.string.save)
        } else {
            binding.slBtnApply.text = getString(R.string.apply)
        }

        bottomSheetBehavior = BottomSheetBehavior.from(binding.slClMainFluidDialBottomSheet)
        bottomSheetBehavior.D(
            getScreenHeight() / 2)
        bottomSheetBehavior.C(0.1F)

        binding.slClMainFluidDialBottomSheet.layoutParams.height =
            getScreenHeight()

        bottomSheetBehavior.addBottomSheetCallback(FluidSheetCallback(this@FluidFragment))

        binding.slBtnChoose.setOnClickListener(
            FluidClickListener(
                this@FluidFragment,
                0
            )
        )

        binding.slBtnApply.setOnClickListener(
            FluidClickListener(
                this@FluidFragment,
                1
            )
        )

        HakiAdView.c(binding.slMainCustomAdView, DebugMenuAction(27), 3)

        // Bound to viewLifecycleOwner, so the callback is removed along with this view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, w0_2(this, 4))

    }
}
