/*
 * Checks the favourites tab of MainActivity: which presets it lists, the heart that removes one,
 * the empty view, and its buttons to settings, themes and the editor. openFavourites marks the
 * first N shipped presets as favourite once the tab is shown, and the tests poll the adapter's
 * differ list until the change arrives. Switching tabs or coming back replaces the fragment, so
 * each step re-reads the nav host's primary navigation fragment instead of reusing an older
 * instance.
 */
package com.jaltarex.livewallpapers.ui.screen.favourite

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.jaltarex.livewallpapers.databinding.ActivityMainBinding
import com.jaltarex.livewallpapers.ui.MainActivity
import com.jaltarex.livewallpapers.ui.screen.themes.ThemesFragment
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
import preset.Preset
import preset.copy

@RunWith(RobolectricTestRunner::class)
class FavoritesFragmentTest {
    @Before
    fun startProcess() = AndroidHost.startProcess()

    /**
     * Assigned in openFavourites; host() reads it.
     */
    private lateinit var main: MainActivity

    /** The favourites tab, after [favourite] presets of the shipped ones are marked favourite. */
    private fun openFavourites(favourite: Int): FavoritesFragment {
        main = AndroidHost.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get() as MainActivity
        (main.binding as ActivityMainBinding).bottomNavigationView.selectedItemId = R.id.favoritesFragment
        AndroidHost.settle()
        val favourites = host().childFragmentManager.primaryNavigationFragment as FavoritesFragment
        val repository = favourites.viewModel.presetRepository
        // Marks favourites after the tab is open, so the list changes while shown; take gives
        // fewer than asked if fewer presets exist.
        runBlocking { repository.getPresets().take(favourite).forEach { repository.updatePreset(it.copy(isFavorite = true)) } }
        return favourites
    }

    private fun host() = main.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment

    /**
     * The presets the adapter's differ has applied, which lag behind the repository until a poll
     * sees them.
     */
    private fun FavoritesFragment.shown(): List<Preset> = favoriteAdapter.differ.currentList as List<Preset>

    @Test
    fun listsTheFavouritesAndTheHeartRemovesOne() {
        val favourites = openFavourites(2)
        // Two favourites were marked, so waiting for size 2 means both have arrived.
        AndroidHost.runUntil { favourites.shown().size == 2 }
        assertTrue(favourites.shown().all { it.isFavorite })
        assertEquals(View.VISIBLE, favourites.binding.presetList.visibility)
        // With items present the list is shown and the empty view hidden.
        assertEquals(View.GONE, favourites.binding.emptyView.visibility)

        val first = favourites.shown()[0]
        val row = favourites.binding.presetList.findViewHolderForAdapterPosition(0)!!.itemView
        // Unhearting a row removes it from this list and clears isFavorite in the repository.
        row.findViewById<View>(R.id.favorite).performClick()
        AndroidHost.runUntil { favourites.shown().size == 1 }
        assertTrue(first !in favourites.shown())
        assertTrue(runBlocking { !favourites.viewModel.presetRepository.getPreset(first.id).isFavorite })

        favourites.binding.presetList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.favorite).performClick()
        AndroidHost.runUntil { favourites.shown().isEmpty() }
        // When the last favourite goes, the list and the empty view swap visibility.
        assertEquals(View.VISIBLE, favourites.binding.emptyView.visibility)
        assertEquals(View.GONE, favourites.binding.presetList.visibility)
    }

    @Test
    fun buttonsGoToSettingsAndThemesAndAnItemToTheEditor() {
        val favourites = openFavourites(1)
        val nav = host().navController
        favourites.binding.slTablayoutLoveLiveId.performClick()
        // The settings button navigates at once, so the destination is checked without a wait.
        assertEquals(R.id.settingsFragment, nav.currentDestination!!.id)
        nav.popBackStack()
        AndroidHost.settle()

        // Back from settings gives a new view, so the fragment is read afresh.
        val again = host().childFragmentManager.primaryNavigationFragment as FavoritesFragment
        again.binding.slTablayoutEditId.performClick()
        AndroidHost.runUntil { nav.currentDestination!!.id == R.id.themesFragment }
        // The edit button also selects the themes tab in the bottom navigation, not only its
        // destination.
        assertEquals(R.id.themesFragment, (main.binding as ActivityMainBinding).bottomNavigationView.selectedItemId)
        // Back from a screen opened there returns to it: the favourites tab's back went with its view.
        AndroidHost.settle()
        (host().childFragmentManager.primaryNavigationFragment as ThemesFragment).binding.ivPremium.performClick()
        AndroidHost.runUntil { nav.currentDestination!!.id == R.id.premiumFragment }
        AndroidHost.settle()
        // Back from premium must reach the themes screen rather than being handled by the
        // favourites tab left earlier.
        main.onBackPressedDispatcher.onBackPressed()
        AndroidHost.runUntil { nav.currentDestination!!.id == R.id.themesFragment }

        (main.binding as ActivityMainBinding).bottomNavigationView.selectedItemId = R.id.favoritesFragment
        AndroidHost.settle()
        // Reopening the tab gives a third instance, which lists the one preset marked by
        // openFavourites(1).
        val third = host().childFragmentManager.primaryNavigationFragment as FavoritesFragment
        AndroidHost.runUntil { third.shown().size == 1 }
        // The item opens the fluid editor on that preset.
        third.binding.presetList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AndroidHost.runUntil { nav.currentDestination!!.id == R.id.fluidFragment }
        // The item passes its own preset id to the editor.
        assertEquals(third.shown()[0].id, nav.currentBackStackEntry!!.arguments!!.getInt("presetId"))
    }
}
