/*
 * Starts MainActivity in a prepared process and checks its bottom navigation: four tabs in order,
 * with the themes tab as the start. The nav bar and the top ad container must show only on tab
 * destinations. It also checks that the bottom banner uses the scMain_Banner placement and fills,
 * and that AppPrefs.isFirstLaunch ends up false.
 */
package com.jaltarex.livewallpapers.ui

import android.content.Intent
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.ui.MainViewModel
import com.jaltarex.livewallpapers.databinding.ActivityMainBinding
import com.magicfluids.jaltarex.livewallpaper.R
import launcher.AndroidHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import prefs.AppPrefs

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Before
    fun startProcess() = AndroidHost.startProcess()

    private fun startMain(): MainActivity {
        val main = AndroidHost.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get() as MainActivity
        // settle() runs after the start so fragments and navigation are done before the tests read
        // them.
        AndroidHost.settle()
        return main
    }

    @Test
    fun showsTheFourTabsWithBarsOnlyOnThemAndTheBanner() {
        val main = startMain()
        val binding = main.binding as ActivityMainBinding
        val tabs = binding.bottomNavigationView.menu
        assertEquals(listOf(R.id.themesFragment, R.id.createFragment, R.id.gamesFragment, R.id.favoritesFragment),
            (0 until tabs.size()).map { tabs.getItem(it).itemId })
        val nav = (main.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController
        assertEquals(R.id.themesFragment, nav.currentDestination!!.id)
        assertTrue(binding.clBottomNavView.isVisible && binding.adsContainerTop.isVisible)

        binding.bottomNavigationView.selectedItemId = R.id.gamesFragment
        AndroidHost.settle()
        assertEquals(R.id.gamesFragment, nav.currentDestination!!.id)
        assertTrue(binding.clBottomNavView.isVisible && binding.adsContainerTop.isVisible)

        // A destination other than the four tabs hides both bars.
        ViewModelProvider(main)[MainViewModel::class.java].observerDestination.value = R.id.premiumFragment
        // Pushing a non-tab id into observerDestination is enough to hide both bars, without
        // navigating anywhere.
        AndroidHost.settle()
        assertFalse(binding.clBottomNavView.isVisible || binding.adsContainerTop.isVisible)

        assertEquals("scMain_Banner", binding.adsContainerBottom.placementId)
        // The banner fills asynchronously, so the test waits for the container to gain a child
        // view instead of checking at once.
        AndroidHost.runUntil { binding.adsContainerBottom.childCount > 0 }
        assertFalse(AppPrefs.isFirstLaunch)
    }
}
