/*
 * Shows a paged list of presets next to a live GL preview of the fluid renderer. onViewCreated
 * builds the adapter, collects the view model's page flow into it, and sets up the surface, native
 * interface and renderer. When the adapter reports a preset through onItemLoaded, that preset's
 * config is pushed to the native layer. The previous and next buttons ask the view model for
 * another page, which arrives through the same flow.
 */
package com.jaltarex.livewallpapers.ui.screen.all_themes

import android.app.ActivityManager
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.jaltarex.livewallpapers.ui.custom.fluids.FluidsSurfaceView
import com.magicfluids.Config
import com.magicfluids.NativeInterface
import com.jaltarex.livewallpapers.databinding.FragmentAllThemesBinding
import kotlinx.coroutines.launch
import app.fluid.WallpaperRenderer
import app.fluid.OrientationSensorListener
import p7.BaseFragment
import p7.ThemesAdapter
import p7.AllThemesViewModel
import preset.Preset
import preset.getConfig

class AllThemesFragment : BaseFragment<FragmentAllThemesBinding>() {

    companion object {
        const val DEFAULT_POSITION = 0;
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAllThemesBinding =
        FragmentAllThemesBinding::inflate

    private val viewModel: AllThemesViewModel by viewModels()
    private var themesAdapter: ThemesAdapter? = null
    private var themes: List<Preset> = emptyList()
    /**
     * Holds the last preset passed to onItemLoaded; it is compared with the next one so an
     * unchanged config is not reloaded.
     */
    private var configStore: Preset? = null

    private var renderer: WallpaperRenderer? = null
    private var nativeInterface: NativeInterface? = null
    private var surfaceView: FluidsSurfaceView? = null
    private var orientationListener: OrientationSensorListener? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter reports presets through onItemLoaded, which drives the native preview.
        themesAdapter = ThemesAdapter(this::onItemLoaded)
        binding.themesList.apply {
            adapter = themesAdapter
        }
        // Collection runs in the view lifecycle scope, so it stops when the view is destroyed.
        // Each emitted page replaces the adapter data.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.flow().collect(themesAdapter!!::setData)
        }
        binding.apply {
            val memInfo = ActivityManager.MemoryInfo()
            val activityManager = context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.getMemoryInfo(memInfo)
            // Total RAM in MiB. A 4 GiB device gives 4294967296 / 1048576 = 4096, above 3000, so
            // the EGL context is kept across pauses. A 2 GiB device gives 2048, so the context may
            // be released.
            val totalMegs = memInfo.totalMem / 1048576L
            val largeMemory = totalMegs > 3000
            surface.preserveEGLContextOnPause = largeMemory
            surfaceView = surface
            nativeInterface = NativeInterface().also { it.setAssetManager(context?.assets) }
            orientationListener = OrientationSensorListener(context as ContextWrapper?)
            // GLSurfaceView requires the client version to be set before setRenderer, which is
            // called in the also block below.
            surfaceView?.setEGLContextClientVersion(2)
            renderer = WallpaperRenderer(
                context as ContextWrapper?,
                nativeInterface,
                orientationListener
            ).also { render ->
                surfaceView?.setRenderer(render)
                render.maxFrameInterval = 300
                render.surfaceHeight = 200
                // The native side is created and given Config.Current as its starting config
                // before any preset is chosen.
                nativeInterface?.onCreate(300, 200, false)
                nativeInterface?.updateConfig(Config.Current)
            }
            // The surface and the native layer are both resumed right away, so the preview renders
            // as soon as the view is created.
            surfaceView?.onResume()
            nativeInterface?.onResume()

            // Paging goes through the view model; the new page reaches the adapter through the
            // flow collected above.
            prevButton.setOnClickListener {
                viewModel.loadPrevPage()
            }
            nextButton.setOnClickListener {
                viewModel.loadNextPage()
            }
        }
    }

    private fun onItemLoaded(item: Preset?) {
        // The equality check skips reloading the native config when the same preset is reported
        // again. A null item passes null to updateConfig through the safe call.
        if (this.configStore != item) {
            nativeInterface?.updateConfig(item?.getConfig())
        }
        configStore = item
        // Re-pushes the view model's current value to the adapter; the !! throws if that value is
        // null.
        themesAdapter?.setData(viewModel.flow().value!!)
    }
}
