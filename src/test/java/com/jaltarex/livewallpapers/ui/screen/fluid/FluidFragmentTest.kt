/*
 * Exercises the fluid editor: applying its config as the live wallpaper, saving it as a new custom
 * preset, and coming back to it from the created screen. openScreen starts MainActivity and
 * navigates straight to a destination with arguments, and findNavControllerOrNull reaches the nav
 * controller through the parent NavHostFragment. The editor is ready once its llConfig panel holds
 * one child. The tests then change a config value, click the apply or save button and follow the
 * result through started intents, Config.LWPCurrent, the LWPSettings preferences, the repository
 * and files under filesDir. Where a frame capture is needed, the test calls the renderer's surface
 * and draw methods itself.
 */
package com.jaltarex.livewallpapers.ui.screen.fluid

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TabHost
import androidx.core.view.children
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import app.preset.db.PresetDaoImpl
import com.jaltarex.livewallpapers.services.WallpaperService
import com.jaltarex.livewallpapers.ui.screen.created.CreatedFragment
import com.jaltarex.livewallpapers.ui.MainActivity
import com.magicfluids.Config
import com.magicfluids.ConfigID
import com.magicfluids.jaltarex.livewallpaper.R
import kotlinx.coroutines.runBlocking
import launcher.AndroidHost
import prefs.AppPrefs
import preset.PresetType
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Opens [destination] with [args] in the app's own nav host, as the screens navigate. */
fun <T : Fragment> openScreen(destination: Int, vararg args: Pair<String, Any>): T {
    // bundleOf takes the pairs as given, so each value must be a type it accepts, such as Int or
    // Boolean, or it throws.
    val main = AndroidHost.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get()
    val host = (main as MainActivity).supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
    host.navController.navigate(destination, bundleOf(*args))
    // Settles first so the activities cleared next include those started during launch.
    AndroidHost.settle()
    // Only what the screen asks for from here on (MainActivity asks for the notification permission).
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    // The cast to T is unchecked; a wrong T fails only where the caller uses the result.
    @Suppress("UNCHECKED_CAST")
    return host.childFragmentManager.primaryNavigationFragment as T
}

@RunWith(RobolectricTestRunner::class)
class FluidFragmentTest {
    @Before
    fun startProcess() = AndroidHost.startProcess()

    @Test
    fun applySetsTheShownConfigAsTheLiveWallpaper() {
        // Without isCreateNew the editor is in apply mode, so the button reads apply.
        val fluid = openScreen<FluidFragment>(R.id.fluidFragment, "presetId" to 2)
        // One child in llConfig means the settings panel has been built for the loaded config.
        AndroidHost.runUntil { fluid.binding.llConfig.childCount == 1 }
        assertEquals(fluid.getString(R.string.apply), fluid.binding.tvApplyButton.text)
        // The value is changed in the editor's config before apply, so the checks below show apply
        // took the shown config.
        fluid.config.getIntVal(ConfigID.COLOR0).Value = 0xFF123456.toInt()

        fluid.binding.tvApplyButton.performClick()
        // A null result, when nothing starts within ten seconds, fails the test at the !!.
        val started = AndroidHost.runUntilNextActivity(Duration.ofSeconds(10))!!
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.action)
        assertEquals(
            ComponentName(RuntimeEnvironment.getApplication(), WallpaperService::class.java),
            started.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)
        )
        // Apply copies the config into Config.LWPCurrent and flags both the wallpaper and its
        // preview for reload.
        assertEquals(0xFF123456.toInt(), Config.LWPCurrent.getInt(ConfigID.COLOR0))
        assertTrue(Config.LWPCurrent.ReloadRequired && Config.LWPCurrent.ReloadRequiredPreview)
        val saved = RuntimeEnvironment.getApplication().getSharedPreferences("LWPSettings", Context.MODE_PRIVATE)
        // COLOR0 is also stored in the LWPSettings preferences under the ConfigID name.
        assertEquals(0xFF123456.toInt(), saved.getInt(ConfigID.COLOR0.name, 0))

        // Once the system reports the wallpaper set, the editor goes on to the success screen.
        shadowOf(fluid.requireActivity()).receiveResult(started, android.app.Activity.RESULT_OK, null)
        // Polls with ?. because the controller or destination can be missing while the navigation
        // is in progress.
        AndroidHost.runUntil { fluid.findNavControllerOrNull()?.currentDestination?.id == R.id.successFragment }
    }

    @Test
    fun saveCapturesTheSurfaceStoresACustomPresetAndOpensItInTheCreatedScreen() {
        // With the counter at 7 the save yields custom_preset_7 and leaves the counter at 8.
        AppPrefs.presetCounter = 7
        val fluid = openScreen<FluidFragment>(R.id.fluidFragment, "presetId" to 3, "isCreateNew" to true)
        AndroidHost.runUntil { fluid.binding.llConfig.childCount == 1 }
        // isCreateNew true turns the button into save.
        assertEquals(fluid.getString(R.string.save), fluid.binding.tvApplyButton.text)
        fluid.config.getIntVal(ConfigID.COLOR1).Value = 0xFF654321.toInt()
        val navController = fluid.findNavControllerOrNull()!!

        fluid.binding.tvApplyButton.performClick()
        // The GL thread does not draw here: the test draws the frame the capture waits for.
        AndroidHost.runUntil { fluid.renderer.captureRequested }
        // The counter has already advanced once the capture is requested, before any frame is
        // drawn.
        assertEquals(8L, AppPrefs.presetCounter)
        // Gives the renderer a 4 by 2 surface, with the GL argument passed as null, before drawing
        // the frame the capture waits for.
        fluid.renderer.onSurfaceChanged(null, 4, 2)
        fluid.renderer.onDrawFrame(null)
        AndroidHost.runUntil { navController.currentDestination?.id == R.id.createdFragment }

        val presetId = navController.currentBackStackEntry!!.arguments!!.getInt("presetId")
        val preset = runBlocking { fluid.viewModel.presetRepository.getPreset(presetId) }
        // The saved row takes the counter's old value in its name and the CUSTOM type.
        assertEquals("custom_preset_7", preset.name)
        assertEquals(PresetType.CUSTOM, preset.typePreset)
        val dir = File(RuntimeEnvironment.getApplication().filesDir, "Fluids_Custom/custom_preset_7")
        assertEquals(File(dir, "custom_preset_7.txt").path, preset.pathFluidCustom)
        assertTrue(File(dir, "custom_preset_7.png").isFile)
        // The text file holds a name followed by a value on each line, so the changed COLOR1 shows
        // as its name and the signed Int.
        assertTrue(File(preset.pathFluidCustom).readText().contains("COLOR1 ${0xFF654321.toInt()}"))
    }

    @Test
    fun comingBackFromTheCreatedScreenShowsTheConfigInTheEditor() {
        val fluid = openScreen<FluidFragment>(R.id.fluidFragment, "presetId" to 3, "isCreateNew" to true)
        AndroidHost.runUntil { fluid.binding.llConfig.childCount == 1 }
        // Snapshot of the loaded config, compared at the end to prove the return left it
        // unchanged.
        val shown = fluid.config.displayConfigValues()
        // The user looks through the tabs from the last back to Simulation, whose last spinner
        // (border mode) they change: the rows of those pages join the panel.
        val tabs = fluid.binding.llConfig.findViewById<TabHost>(R.id.tabHostInput2)
        // Selects each tab from the last one down to index 1, so every one of those pages is built
        // once; index 0 is never selected.
        for (tab in tabs.tabWidget.tabCount - 1 downTo 1) tabs.currentTab = tab
        // Flattens the view tree depth-first, a parent before its children, so last picks the
        // final ViewPager in that order.
        fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.children?.flatMap { views(it) } ?: emptySequence())
        (views(tabs).last { it is ViewPager } as ViewPager).currentItem = 1
        fluid.binding.tvApplyButton.performClick()
        AndroidHost.runUntil { fluid.renderer.captureRequested }
        fluid.renderer.onSurfaceChanged(null, 4, 2)
        fluid.renderer.onDrawFrame(null)
        // The nav host's child fragment manager; the wait needs the created screen resumed, not
        // only made the destination.
        val screens = fluid.requireParentFragment().childFragmentManager
        AndroidHost.runUntil { (screens.primaryNavigationFragment as? CreatedFragment)?.isResumed == true }

        // Back, with the preset's row read at once (Room reads inline on a thread in a transaction,
        // as when its query thread answers before the editor's coroutine suspends): the panel is
        // rebuilt before the saved view state is restored.
        val db = (fluid.viewModel.presetRepository.presetDao as PresetDaoImpl).database.openHelper.writableDatabase
        // As in the create test, the held transaction makes Room answer inline on this thread.
        db.beginTransaction()
        try {
            fluid.requireActivity().onBackPressedDispatcher.onBackPressed()
            AndroidHost.settle()
            // Checked inside the transaction: the panel must already be rebuilt when back has
            // settled.
            assertEquals(1, fluid.binding.llConfig.childCount)
        } finally {
            db.endTransaction()
        }
        // The editor reloaded its preset; a row that took another row's saved state would have
        // written that into the config.
        assertEquals(shown, fluid.config.displayConfigValues())
    }
}

/**
 * Null when the fragment's parent is not a NavHostFragment, so callers can poll with ?. instead of
 * throwing.
 */
fun Fragment.findNavControllerOrNull() = (parentFragment as? NavHostFragment)?.navController
