/*
 * Opens AllThemesFragment inside MainActivity's nav host and checks its paging and selection. The
 * list shows three presets, and the next and previous buttons shift that window by one preset.
 * Pressing an item loads that preset from assets into Config.Current.
 */
package com.jaltarex.livewallpapers.ui.screen.all_themes

import android.content.Intent
import androidx.navigation.fragment.NavHostFragment
import app.fluid.ConfigLoader
import com.jaltarex.livewallpapers.ui.MainActivity
import com.magicfluids.Config
import com.magicfluids.jaltarex.livewallpaper.R
import launcher.AndroidHost
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AllThemesFragmentTest {
    @Before
    fun startProcess() = AndroidHost.startProcess()

    /**
     * Reads the name text of each item the RecyclerView has laid out; positions without a view
     * holder are skipped, so the result holds only the items on screen.
     */
    private fun AllThemesFragment.shown(): List<String> {
        val list = binding.themesList
        return (0 until list.adapter!!.itemCount).mapNotNull {
            list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<android.widget.TextView>(R.id.name)?.text?.toString()
        }
    }

    @Test
    fun pagesMoveOnePresetAndAPressedPresetLoadsIntoTheCurrentConfig() {
        val main = AndroidHost.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get() as MainActivity
        val host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        host.navController.navigate(R.id.allThemesFragment)
        AndroidHost.settle()
        val allThemes = host.childFragmentManager.primaryNavigationFragment as AllThemesFragment
        // The seeded presets, in their order.
        AndroidHost.runUntil { allThemes.shown() == listOf("Galaxy", "Aurora", "Sunset") }

        allThemes.binding.nextButton.performClick()
        // Next moves the window from Galaxy, Aurora, Sunset to Aurora, Sunset, Lava Flow; runUntil
        // waits because the list updates after the click.
        AndroidHost.runUntil { allThemes.shown() == listOf("Aurora", "Sunset", "Lava Flow") }
        allThemes.binding.prevButton.performClick()
        AndroidHost.runUntil { allThemes.shown() == listOf("Galaxy", "Aurora", "Sunset") }

        // Config.Current is reset to defaults first, so the match below can only come from the
        // pressed item at position 2, Sunset.
        Config.Current.copyValuesFrom(Config())
        allThemes.binding.themesList.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        val sunset = Config().apply { ConfigLoader.loadPresetFromAssets("Sunset", RuntimeEnvironment.getApplication().assets, this) }
        assertEquals(sunset.displayConfigValues(), Config.Current.displayConfigValues())
    }
}
