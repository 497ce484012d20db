/*
 * Checks the games tab: both balls show a Coming soon toast. After visiting games, a back press on
 * a screen opened from the themes tab must return to themes rather than being caught by the games
 * tab. Tabs are switched through the bottom navigation, and settle and runUntil wait for each
 * step.
 */
package com.jaltarex.livewallpapers.ui.screen.games

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import com.jaltarex.livewallpapers.databinding.ActivityMainBinding
import com.jaltarex.livewallpapers.ui.MainActivity
import com.jaltarex.livewallpapers.ui.screen.themes.ThemesFragment
import com.magicfluids.jaltarex.livewallpaper.R
import launcher.AndroidHost
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GamesFragmentTest {
    @Before
    fun startProcess() = AndroidHost.startProcess()

    @Test
    fun eachBallSaysComingSoon() {
        val main = AndroidHost.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get() as MainActivity
        (main.binding as ActivityMainBinding).bottomNavigationView.selectedItemId = R.id.gamesFragment
        AndroidHost.settle()
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        val games = host.childFragmentManager.primaryNavigationFragment as GamesFragment
        for (ball in listOf(games.binding.ivColorBall, games.binding.ivFluidBall)) {
            // Resetting first makes the latest toast come from this click, not from the previous
            // ball.
            ShadowToast.reset()
            ball.performClick()
            assertEquals("Coming soon", ShadowToast.getTextOfLatestToast())
        }

        // Back on a screen opened from another tab returns there: the games tab's back went with its view.
        (main.binding as ActivityMainBinding).bottomNavigationView.selectedItemId = R.id.themesFragment
        AndroidHost.settle()
        (host.childFragmentManager.primaryNavigationFragment as ThemesFragment).binding.ivPremium.performClick()
        // Premium is opened from the themes tab so the back press below has a screen to leave.
        AndroidHost.runUntil { host.navController.currentDestination!!.id == R.id.premiumFragment }
        AndroidHost.settle()
        main.onBackPressedDispatcher.onBackPressed()
        AndroidHost.runUntil { host.navController.currentDestination!!.id == R.id.themesFragment }
    }
}
