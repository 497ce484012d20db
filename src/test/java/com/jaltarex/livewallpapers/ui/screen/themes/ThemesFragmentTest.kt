/*
 * Tests the themes grid that MainActivity opens on: the seeded presets with a native ad slot, type
 * tabs that filter them, a heart that writes favourites to the database, toolbar buttons, and a
 * lock that disappears once a preset is unlocked through the preview's rewarded ad. startThemes
 * returns only after the adapter holds seven items, so every test starts from a loaded grid.
 * presets() removes the ad slots, so counts and filters apply to real presets only.
 */
package com.jaltarex.livewallpapers.ui.screen.themes

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.themes.WallpaperItem
import app.themes.WallpaperViewHolder
import com.jaltarex.livewallpapers.ui.MainActivity
import com.jaltarex.livewallpapers.ui.screen.language.LanguageActivity
import com.jaltarex.livewallpapers.ui.screen.preview.PreviewFragment
import com.magicfluids.jaltarex.livewallpaper.R
import kotlinx.coroutines.runBlocking
import launcher.AndroidHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.AppPrefs
import preset.PresetType

@RunWith(RobolectricTestRunner::class)
class ThemesFragmentTest {
    @Before
    fun startProcess() = AndroidHost.startProcess()

    private fun startThemes(): ThemesFragment {
        val main = AndroidHost.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get()
        val host = (main as MainActivity).supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        val themes = host.childFragmentManager.primaryNavigationFragment as ThemesFragment
        // The six shipped presets, with a native-ad slot before the fourth.
        AndroidHost.runUntil { themes.adapter.itemCount == 7 }
        return themes
    }

    /**
     * Drops ad items and unwraps each remaining WallpaperItem to its preset, keeping the grid
     * order.
     */
    private fun ThemesFragment.presets() = adapter.getCurrentList().filter { !it.isAd() }.map { (it.data as WallpaperItem).presetModel }

    @Test
    fun gridListsTheSeededPresetsWithAdSlotsAndEachTabItsType() {
        val themes = startThemes()
        // Of the seven items only position 3 is an ad, and the adapter reports view type 2 at that
        // position.
        assertEquals(listOf(false, false, false, true, false, false, false), themes.adapter.getCurrentList().map { it.isAd() })
        assertEquals(2, themes.adapter.getItemViewType(3))
        assertEquals(6, themes.presets().size)

        val tabs = listOf(PresetType.ALL, PresetType.TRENDING, PresetType.NEW, PresetType.FEATURE, PresetType.VIP)
        // ALL last: the grid already shows ALL, so its wait would not wait for its own filter.
        for (index in listOf(1, 2, 3, 4, 0)) {
            // The index into tabs equals the tab's position in the tab strip, so the clicked
            // holder matches the expected type.
            val type = tabs[index]
            themes.binding.rvWallpaperTab.findViewHolderForAdapterPosition(index)!!.itemView.performClick()
            AndroidHost.runUntil {
                val state = themes.viewModel.uiState.value
                // Waits until the state has the chosen type, is non-empty, and equals the
                // adapter's list, so the grid has actually received the filtered list.
                state.typePreset == type && state.presets.isNotEmpty() && themes.adapter.getCurrentList() == state.presets
            }
            // Expected counts: six for ALL, two for TRENDING, and one each for NEW, FEATURE and
            // VIP.
            val expected = if (type == PresetType.ALL) 6 else if (type == PresetType.TRENDING) 2 else 1
            assertEquals(type.name, expected, themes.presets().size)
            // Every preset shown must have the tab's type; ALL accepts any type.
            assertTrue(type.name, themes.presets().all { type == PresetType.ALL || it.typePreset == type })
        }
    }

    @Test
    fun heartFlipsTheFavouriteInTheDatabase() {
        val themes = startThemes()
        // Position 0 is a preset tile, since the only ad sits at position 3.
        val tile = themes.binding.rvWallpaper.findViewHolderForAdapterPosition(0) as WallpaperViewHolder
        val preset = (themes.adapter.getCurrentList()[0].data as WallpaperItem).presetModel
        tile.binding.ivIconHeart.performClick()
        val repository = themes.viewModel.presetRepository
        // Compares against the original value, so the check works whichever way the heart flips;
        // the database is checked first, then the grid's copy.
        AndroidHost.runUntil { runBlocking { repository.getPreset(preset.id).isFavorite } != preset.isFavorite }
        AndroidHost.runUntil { themes.presets().first { it.id == preset.id }.isFavorite != preset.isFavorite }
    }

    @Test
    fun toolbarButtonsGoWhereTheirNamesSay() {
        val themes = startThemes()
        themes.binding.clLanguage.performClick()
        // The language button starts LanguageActivity.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LanguageActivity::class.java.name, started.component!!.className)

        themes.binding.ivPremium.performClick()
        val nav = NavHostFragment.findNavController(themes)
        AndroidHost.runUntil { nav.currentDestination!!.id == R.id.premiumFragment }
        AndroidHost.settle()
        // Back there returns to the themes tab: the tab's own back (leave the app) is only its view's.
        themes.requireActivity().onBackPressedDispatcher.onBackPressed()
        AndroidHost.runUntil { nav.currentDestination!!.id == R.id.themesFragment }
        AndroidHost.settle()

        // Once purchased, the premium button only shows the member toast; the toasts are reset so
        // the wait cannot pass on an older one.
        AppPrefs.purchased = true
        ShadowToast.reset()
        themes.binding.ivPremium.performClick()
        AndroidHost.runUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(themes.getString(R.string.txt_premium_member_title), ShadowToast.getTextOfLatestToast())

        themes.binding.ivMenu.performClick()
        // Checked without a wait, so the menu click must navigate directly.
        assertEquals(R.id.settingsFragment, nav.currentDestination!!.id)
    }

    @Test
    fun tileUnlockedThroughThePreviewShowsNoLockBackOnTheGrid() {
        val themes = startThemes()
        // Finds the adapter index of the named tile, scrolls to it, and returns its holder, or
        // null until the tile is laid out.
        fun tileOf(name: String): WallpaperViewHolder? {
            val index = themes.adapter.getCurrentList().indexOfFirst { !it.isAd() && (it.data as WallpaperItem).presetModel.name == name }
            // The grid shows only some rows: the tile is scrolled into view, and is there once laid out.
            themes.binding.rvWallpaper.scrollToPosition(index)
            return themes.binding.rvWallpaper.findViewHolderForAdapterPosition(index) as WallpaperViewHolder?
        }
        fun lockOf(name: String) = tileOf(name)?.binding?.ivIconLock?.visibility
        // Neon Dream starts with its lock icon visible.
        AndroidHost.runUntil { lockOf("Neon Dream") == View.VISIBLE }

        tileOf("Neon Dream")!!.itemView.performClick()
        val nav = NavHostFragment.findNavController(themes)
        AndroidHost.runUntil { nav.currentDestination!!.id == R.id.previewFragment }
        // The grid's parent fragment manager is the nav host's child manager, so its primary
        // fragment is the preview.
        val preview = themes.parentFragmentManager.primaryNavigationFragment as PreviewFragment
        AndroidHost.runUntil { preview.binding.contentView.visibility == View.VISIBLE }
        // Edit, the countdown, the rewarded ad, then the editor.
        preview.binding.flFluidMiddleHero.performClick()
        AndroidHost.runUntil { nav.currentDestination!!.id == R.id.fluidFragment }

        // Pops back to themes, keeping it, then waits for its view to be rebuilt and for the Neon
        // Dream lock to be gone.
        nav.popBackStack(R.id.themesFragment, false)
        AndroidHost.runUntil { themes.view != null && lockOf("Neon Dream") == View.GONE }
    }
}
