/*
 * Tests the fluid editor screen, opened directly with presetId 2. Tab buttons swap their pages
 * into the config sheet, zoom toggles the title, and the apply and back dialogs either save a
 * custom preset and request the live wallpaper or go on without saving. No GL thread draws under
 * Robolectric, so drawCapturedFrame calls the renderer itself once a capture is requested; saving
 * waits for that frame. openEditor runs before each test and waits until themesTab is non-null, so
 * tests begin after the pages exist.
 */
package com.jaltarex.livewallpapers.ui.screen.wallpaper

import android.app.WallpaperManager
import android.content.ComponentName
import android.view.View
import app.dialog.WallpaperDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.jaltarex.livewallpapers.databinding.DialogSaveApplyBinding
import com.jaltarex.livewallpapers.databinding.DialogSaveBackBinding
import com.jaltarex.livewallpapers.services.WallpaperService
import com.jaltarex.livewallpapers.ui.screen.fluid.findNavControllerOrNull
import com.jaltarex.livewallpapers.ui.screen.fluid.openScreen
import com.magicfluids.Config
import com.magicfluids.ConfigID
import com.magicfluids.jaltarex.livewallpaper.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import launcher.AndroidHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import preset.PresetType
import prefs.AppPrefs
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class JaltaRexFragmentTest {
    /**
     * Opened again for each test by openEditor.
     */
    private lateinit var editor: JaltaRexFragment

    @Before
    fun openEditor() {
        AndroidHost.startProcess()
        editor = openScreen(R.id.jaltaRexFragment, "presetId" to 2)
        AndroidHost.runUntil { editor.themesTab != null }
    }

    /**
     * Takes the first emission of the presets flow and keeps only CUSTOM presets, which are the
     * ones the editor saves.
     */
    private fun customPresets() = runBlocking {
        editor.viewModel.presetRepository.presets().first().filter { it.typePreset == PresetType.CUSTOM }
    }

    private fun assertWallpaperAsked() {
        // Waits up to ten seconds for an activity start; the !! fails the test if none comes.
        val started = AndroidHost.runUntilNextActivity(Duration.ofSeconds(10))!!
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.action)
        assertEquals(
            ComponentName(RuntimeEnvironment.getApplication(), WallpaperService::class.java),
            started.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)
        )
        // Applying copies the editor's COLOR0 into Config.LWPCurrent and into the LWPSettings
        // preferences under the ID's name (0 when missing), and marks the live config for reload.
        assertEquals(editor.config.getInt(ConfigID.COLOR0), Config.LWPCurrent.getInt(ConfigID.COLOR0))
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("LWPSettings", 0)
        assertEquals(editor.config.getInt(ConfigID.COLOR0), prefs.getInt(ConfigID.COLOR0.name, 0))
        assertTrue(Config.LWPCurrent.ReloadRequired)
    }

    @Test
    fun eachTabShowsItsPageAndHideClosesTheSheet() {
        val binding = editor.binding
        // The pages as the startup built them (their field names are crossed, as the tabs read them).
        val pages = listOf(
            binding.llInput to editor.inputTab, binding.llSimulation to editor.simulationTab,
            binding.llColors to editor.colorsTab, binding.llFluid to editor.fluidTab,
            binding.llEffects to editor.effectsTab, binding.llThemes to editor.themesTab,
        )
        for ((tab, page) in pages) {
            tab.performClick()
            // The sheet must hold exactly one child, and that child must be the same page instance
            // built at startup.
            AndroidHost.runUntil { binding.llConfig.childCount == 1 && binding.llConfig.getChildAt(0) === page }
            // The tab's second child is its selection indicator.
            assertEquals(View.VISIBLE, (tab.getChildAt(1)).visibility)
            // The save button shows on every tab except the themes tab.
            assertEquals(tab != binding.llThemes, binding.tvSaveButton.visibility == View.VISIBLE)
            // Hide closes the sheet, and the sheet's callback sets the mode back: the page goes.
            // (Here the hide settles faster than the tab switch's 200 ms wait, so each tab opens
            // from the hidden sheet.)
            binding.tvSaveButton.performClick()
            // Waits until the page has been removed and the indicator has gone again, so the next
            // tab opens from a hidden sheet.
            AndroidHost.runUntil { binding.llConfig.childCount == 0 && tab.getChildAt(1).visibility == View.GONE }
        }
        // On the themes tab the list holds the presets that are not custom.
        AndroidHost.runUntil { editor.themesAdapter!!.itemCount > 0 }

        // Zoom shows the bare preview: the title fades out and the button turns selected; again, back.
        binding.ivZoomInOutButton.performClick()
        // Polled rather than asserted, because the title's alpha animates to 0.
        AndroidHost.runUntil { binding.ivZoomInOutButton.isSelected && binding.tvTitle.alpha == 0f }
        binding.ivZoomInOutButton.performClick()
        AndroidHost.runUntil { !binding.ivZoomInOutButton.isSelected && binding.tvTitle.alpha == 1f }
    }

    // The GL thread does not draw here: the test draws the frame the capture waits for.
    private fun drawCapturedFrame() {
        // Waits until the renderer asks for a capture, then gives it a 4 by 2 surface and draws
        // one frame with a null GL object.
        AndroidHost.runUntil { editor.renderer!!.captureRequested }
        editor.renderer!!.onSurfaceChanged(null, 4, 2)
        editor.renderer!!.onDrawFrame(null)
    }

    @Test
    fun saveAndApplyStoresTheEditedPresetThenSetsItAsTheWallpaper() {
        // With the counter at 3, the saved preset is named custom_preset_3.
        AppPrefs.presetCounter = 3
        // Changes COLOR0 so the saved file and the applied config can be told apart from the
        // loaded preset.
        editor.config.getIntVal(ConfigID.COLOR0).Value = 0xFF010203.toInt()
        editor.binding.tvApplyButton.performClick()
        val dialog = ShadowDialog.getLatestDialog() as WallpaperDialog
        (dialog.getBinding() as DialogSaveApplyBinding).tvSaveApply.performClick()

        drawCapturedFrame()
        assertWallpaperAsked()
        // Exactly one custom preset exists, and its file holds the COLOR0 line with the signed int
        // value set above.
        val saved = customPresets().single()
        assertEquals("custom_preset_3", saved.name)
        assertTrue(File(saved.pathFluidCustom).readText().contains("COLOR0 ${0xFF010203.toInt()}"))
    }

    @Test
    fun applyNowAndBackNowGoOnWithoutSaving() {
        // Apply now requests the wallpaper without a capture and without saving.
        editor.binding.tvApplyButton.performClick()
        ((ShadowDialog.getLatestDialog() as WallpaperDialog).getBinding() as DialogSaveApplyBinding).tvApplyNow.performClick()
        assertWallpaperAsked()

        val navController = editor.findNavControllerOrNull()!!
        editor.binding.ivBackButton.performClick()
        ((ShadowDialog.getLatestDialog() as WallpaperDialog).getBinding() as DialogSaveBackBinding).tvBackNow.performClick()
        AndroidHost.runUntil { navController.currentDestination?.id == R.id.themesFragment }
        assertEquals(emptyList<Any>(), customPresets())
    }

    @Test
    fun saveAndBackStoresThePresetThenGoesBack() {
        val navController = editor.findNavControllerOrNull()!!
        editor.binding.ivBackButton.performClick()
        ((ShadowDialog.getLatestDialog() as WallpaperDialog).getBinding() as DialogSaveBackBinding).tvSaveBack.performClick()
        // Save and back needs the captured frame before it navigates; afterwards exactly one
        // custom preset exists.
        drawCapturedFrame()
        AndroidHost.runUntil { navController.currentDestination?.id == R.id.themesFragment }
        assertEquals(1, customPresets().size)
    }
}
