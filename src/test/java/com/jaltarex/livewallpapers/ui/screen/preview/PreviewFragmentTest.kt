/*
 * Drives the preview screen under Robolectric through the real app start. Each test launches
 * MainActivity, navigates from the themes grid to the preview of a seeded preset by its repository
 * id, and waits for the content view before acting. The tests then press the favourite heart, the
 * option buttons that swap panels into the bottom sheet, and Edit, which on a locked preset shows
 * a countdown dialog and a rewarded ad before the editor opens. The shared host field is set only
 * by openPreview, so each test must call it before any helper that reads host.
 */
package com.jaltarex.livewallpapers.ui.screen.preview

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.billing.Entitlements
import app.dialog.JobDialog
import app.fluid.ConfigLoader
import app.crash.HakiAdUnits
import app.themes.WallpaperItem
import com.applovin.sdk.AppLovinSdk
import com.google.android.gms.ads.MobileAds
import com.jaltarex.livewallpapers.databinding.DialogUnlockThemeBinding
import com.jaltarex.livewallpapers.ui.MainActivity
import com.jaltarex.livewallpapers.ui.screen.fluid.FluidFragment
import com.jaltarex.livewallpapers.ui.screen.themes.ThemesFragment
import com.magicfluids.Config
import com.magicfluids.jaltarex.livewallpaper.R
import kotlinx.coroutines.runBlocking
import launcher.AndroidHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import prefs.AppPrefs
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class PreviewFragmentTest {
    /**
     * Runs before every test: starts the process through AndroidHost, then empties both no-fill
     * sets, which vipPresetStaysLockedWhenTheRewardFails fills, so that a forced ad failure cannot
     * carry into the next test.
     */
    @Before
    fun startProcess() {
        AndroidHost.startProcess()
        MobileAds.noFillUnits.clear()
        AppLovinSdk.noFillUnits.clear()
    }

    /**
     * Set in openPreview and read by assertEditorOpenedOn and the back-stack checks; reading it
     * before openPreview throws UninitializedPropertyAccessException.
     */
    private lateinit var host: NavHostFragment

    /** Starts the app and opens the preview of the seeded preset [name], as the themes grid does. */
    private fun openPreview(name: String): PreviewFragment {
        val main = AndroidHost.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get() as MainActivity
        host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        val themes = host.childFragmentManager.primaryNavigationFragment as ThemesFragment
        // Blocks the test thread on the repository so the preset list is complete before the
        // search; first throws NoSuchElementException if no seeded preset has that name.
        val preset = runBlocking { themes.viewModel.presetRepository.getPresets() }.first { it.name == name }
        host.navController.navigate(R.id.previewFragment, Bundle().apply { putInt("presetId", preset.id) })
        AndroidHost.settle()
        val preview = host.childFragmentManager.primaryNavigationFragment as PreviewFragment
        // The content view turning visible is the sign that the preset has loaded, so the callers
        // can read presetFlow.value with !! safely afterwards.
        AndroidHost.runUntil { preview.binding.contentView.visibility == View.VISIBLE }
        return preview
    }

    /**
     * Compares which drawable resource the favourite icon was created from, read through its
     * Robolectric shadow, so the checks match resource ids and not bitmaps.
     */
    private fun PreviewFragment.heart() = shadowOf(binding.favoriteIcon.drawable).createdFromResId

    @Test
    fun previewLoadsThePresetsConfigAndTheHeartFlipsItsFavourite() {
        val preview = openPreview("Lava Flow")
        assertEquals(View.GONE, preview.binding.placeholderView.visibility)
        // Builds the expected config by loading the same named preset straight from the assets,
        // then compares only the displayed values with the fragment's config.
        val lavaFlow = Config().apply { ConfigLoader.loadPresetFromAssets("Lava Flow", RuntimeEnvironment.getApplication().assets, this) }
        assertEquals(lavaFlow.displayConfigValues(), preview.config.displayConfigValues())

        // Captured while the preset is still unfavourited; the heart's start state is checked
        // against this.
        val preset = preview.viewModel.presetFlow.value!!
        assertEquals(R.drawable.ic_favorite_circular_unselected, preview.heart())
        preview.binding.favoriteIcon.performClick()
        // Waits on both the icon and the database, because the flip reaches the repository
        // asynchronously and the icon can change before or after the stored value.
        AndroidHost.runUntil { preview.heart() == R.drawable.ic_favorite_circular_selected }
        AndroidHost.runUntil { runBlocking { preview.viewModel.presetRepository.getPreset(preset.id).isFavorite } }

        // Edit on a preset the user unlocked opens the fluid editor on it.
        AppPrefs.unlockedIds = AppPrefs.unlockedIds + preset.id.toString()
        // The unlocked ids are stored as strings, so the int id is converted before it is added;
        // this makes the preset count as unlocked for Edit.
        preview.binding.flFluidMiddleHero.performClick()
        assertEditorOpenedOn(preset.id)
    }

    /**
     * Waits for the fluid destination, then checks that the editor received the same presetId and
     * isCreateNew false, meaning it edits an existing preset and does not create a new one.
     */
    private fun assertEditorOpenedOn(presetId: Int) {
        AndroidHost.runUntil { host.navController.currentDestination?.id == R.id.fluidFragment }
        val editor = host.childFragmentManager.primaryNavigationFragment as FluidFragment
        assertEquals(presetId, editor.requireArguments().getInt("presetId"))
        assertFalse(editor.requireArguments().getBoolean("isCreateNew"))
    }

    @Test
    fun optionButtonsOpenTheirSheetsAndAPresetInTheThemesSheetReopensThePreview() {
        val preview = openPreview("Lava Flow")
        // The panel list below includes overlayView, so the test waits until it exists before
        // reading it.
        AndroidHost.runUntil { preview.overlayView != null }
        val sheet = preview.bottomSheetBehavior
        // The sheet starts hidden, so every button press below has to open it.
        assertEquals(BottomSheetBehavior.STATE_HIDDEN, sheet.state)
        val options = with(preview) {
            listOf(
                binding.flFluidTopping to topPanelView, binding.flFluidMiddle to middlePanelView,
                binding.flFluidBottom to bottomPanelView, binding.flFluidLeft to leftPanelView,
                binding.flFluidRight to rightPanelView, binding.flFluidOverlay to overlayView,
            )
        }
        // Each press must leave the sheet half-expanded with exactly that panel as the container's
        // only child, so switching options has to remove the previous panel rather than stack it.
        for ((button, panel) in options) {
            button.performClick()
            AndroidHost.runUntil { sheet.state == BottomSheetBehavior.STATE_HALF_EXPANDED }
            assertEquals(listOf(panel), (0 until preview.binding.container.childCount).map { preview.binding.container.getChildAt(it) })
        }

        // The themes sheet lists the presets; pressing one opens its preview in place of this one.
        val themes = preview.overlayView!!.findViewById<RecyclerView>(R.id.rvThemes)
        // Scans only the rows that are currently laid out, so this returns null until the Aurora
        // row has been bound.
        fun row(name: String) = (0 until themes.childCount).map { themes.getChildAt(it) }
            .firstOrNull { it.findViewById<TextView>(R.id.name).text == name }
        AndroidHost.runUntil { row("Aurora") != null }
        row("Aurora")!!.performClick()
        // Waits for a different PreviewFragment instance (!== preview) that shows Aurora, not for
        // the old one to change its preset.
        AndroidHost.runUntil { (host.childFragmentManager.primaryNavigationFragment as? PreviewFragment)?.let { it !== preview && it.viewModel.presetFlow.value?.name == "Aurora" } == true }
        // After the root graph entry is filtered out, the back stack holds only themes then
        // preview: the old preview is replaced, not stacked under the new one.
        assertEquals(listOf(R.id.themesFragment, R.id.previewFragment), host.navController.currentBackStack.value.map { it.destination.id }.filter { it != R.id.nav_graph })
    }

    @Test
    fun presetShownLockedCountsDownThenTheRewardedAdUnlocksIt() {
        // Aurora is no VIP preset, but locked on the grid until unlocked, and so on Edit.
        val preview = openPreview("Aurora")
        val aurora = preview.viewModel.presetFlow.value!!
        // The preset is still locked here, so Edit goes through the unlock dialog.
        assertTrue(Entitlements.isLocked(aurora))

        preview.binding.flFluidMiddleHero.performClick()
        val dialog = ShadowDialog.getLatestDialog() as JobDialog
        val watch = (dialog.binding as DialogUnlockThemeBinding).tvWatchAds
        val label = preview.getString(R.string.ads_in_3s)
        // One pass per second: the text reads "label (3s)", then 2s, 1s and 0s, with the dialog
        // still open each time; each pass moves the main looper clock on by one second, so after
        // the fourth idle the dialog has closed.
        for (second in 3 downTo 0) {
            assertEquals("$label (${second}s)", watch.text.toString())
            assertTrue(dialog.isShowing)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
        assertFalse(dialog.isShowing)
        assertEditorOpenedOn(aurora.id)
        AndroidHost.runUntil { aurora.id.toString() in AppPrefs.unlockedIds }
        assertFalse(Entitlements.isLocked(aurora))
        // The admob rewarded unit appears exactly once among the shown units, so the unlock showed
        // that ad a single time.
        assertEquals(listOf(HakiAdUnits.admobRewarded), MobileAds.shownUnits.filter { it == HakiAdUnits.admobRewarded })

        // Back on the grid, its tile shows no lock.
        host.navController.popBackStack(R.id.themesFragment, false)
        AndroidHost.runUntil {
            val themes = host.childFragmentManager.primaryNavigationFragment as? ThemesFragment
            themes?.view != null && themes.adapter.getCurrentList().any { !it.isAd() && (it.data as WallpaperItem).let { item -> item.presetModel.id == aurora.id && !item.isRewarded } }
        }
    }

    @Test
    fun vipPresetStaysLockedWhenTheRewardFails() {
        // Forces both rewarded units to return no fill, so no reward can arrive from either
        // network.
        MobileAds.noFillUnits += HakiAdUnits.admobRewarded
        AppLovinSdk.noFillUnits += HakiAdUnits.applovinRewarded
        val preview = openPreview("Neon Dream")
        val vip = preview.viewModel.presetFlow.value!!
        preview.binding.flFluidMiddleHero.performClick()
        // The countdown, then the failed ad: the reward is awaited up to 3 s before the user is told.
        AndroidHost.runUntil(Duration.ofSeconds(20)) { !ShadowDialog.getLatestDialog().isShowing }
        // A real-time sleep, unlike idleFor, which only moves the looper's clock; 3.5 s covers the
        // 3 s wait with half a second to spare.
        Thread.sleep(3500)
        AndroidHost.runUntil { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Failed to get Reward" }
        // A failed reward changes nothing: the preset stays locked, its id is not stored, and the
        // screen stays on the preview.
        assertTrue(Entitlements.isLocked(vip))
        assertFalse(vip.id.toString() in AppPrefs.unlockedIds)
        assertEquals(R.id.previewFragment, host.navController.currentDestination?.id)
    }
}
