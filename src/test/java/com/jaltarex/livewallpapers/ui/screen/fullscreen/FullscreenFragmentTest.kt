/*
 * Follows a shipped preset from the preview screen to the fullscreen view and back. It finds the
 * preset named Sunset through the themes view model's repository, navigates to preview with its
 * id, waits for the preview content and clicks the fullscreen button. The fullscreen screen must
 * get the same presetId and end up with the config ConfigLoader loads for Sunset from the assets;
 * its back control then returns to preview.
 */
package com.jaltarex.livewallpapers.ui.screen.fullscreen

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.fluid.ConfigLoader
import com.jaltarex.livewallpapers.ui.MainActivity
import com.jaltarex.livewallpapers.ui.screen.preview.PreviewFragment
import com.jaltarex.livewallpapers.ui.screen.themes.ThemesFragment
import com.magicfluids.Config
import com.magicfluids.jaltarex.livewallpaper.R
import kotlinx.coroutines.runBlocking
import launcher.AndroidHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FullscreenFragmentTest {
    @Before
    fun startProcess() = AndroidHost.startProcess()

    @Test
    fun previewOpensTheFullscreenOnItsPresetAndBackReturns() {
        val main = AndroidHost.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get() as MainActivity
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        val themes = host.childFragmentManager.primaryNavigationFragment as ThemesFragment
        // first throws if no shipped preset is named Sunset.
        val sunset = runBlocking { themes.viewModel.presetRepository.getPresets() }.first { it.name == "Sunset" }
        host.navController.navigate(R.id.previewFragment, Bundle().apply { putInt("presetId", sunset.id) })
        AndroidHost.settle()
        val preview = host.childFragmentManager.primaryNavigationFragment as PreviewFragment
        // The fullscreen button is clicked only after the preview content is visible.
        AndroidHost.runUntil { preview.binding.contentView.visibility == View.VISIBLE }

        preview.binding.tvFullscreen.performClick()
        AndroidHost.runUntil { host.navController.currentDestination?.id == R.id.fullscreenFragment }
        val fullscreen = host.childFragmentManager.primaryNavigationFragment as FullscreenFragment
        assertEquals(sunset.id, fullscreen.requireArguments().getInt("presetId"))
        val expected = Config().apply { ConfigLoader.loadPresetFromAssets("Sunset", RuntimeEnvironment.getApplication().assets, this) }
        // Without this guard, a Sunset config equal to the default would let the wait below pass
        // without the preset ever loading.
        assertNotEquals(Config().displayConfigValues(), expected.displayConfigValues())
        // The fullscreen config loads asynchronously, so its text is polled until it matches the
        // one loaded from the assets.
        AndroidHost.runUntil { fullscreen.config.displayConfigValues() == expected.displayConfigValues() }

        fullscreen.binding.vlGoBackId.performClick()
        AndroidHost.runUntil { host.navController.currentDestination?.id == R.id.previewFragment }
    }
}
