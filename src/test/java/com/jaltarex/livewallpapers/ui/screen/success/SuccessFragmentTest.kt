/*
 * Tests the success screen, opened over the themes tab after the test has added extra presets to
 * the repository. The screen lists presets through its adapter's differ. The tests check how many
 * are shown and that they are distinct, that an item opens its preview with the right id, that
 * each home-like button returns to a bare themes tab, and that share starts a chooser. openSuccess
 * sets host and clears started activities, so the share check sees only its own intent.
 */
package com.jaltarex.livewallpapers.ui.screen.success

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import com.jaltarex.livewallpapers.ui.MainActivity
import com.jaltarex.livewallpapers.ui.screen.themes.ThemesFragment
import com.magicfluids.jaltarex.livewallpaper.R
import kotlinx.coroutines.runBlocking
import launcher.AndroidHost
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preset.Preset
import preset.PresetType

@RunWith(RobolectricTestRunner::class)
class SuccessFragmentTest {
    @Before
    fun startProcess() = AndroidHost.startProcess()

    private lateinit var host: NavHostFragment

    /** The success screen over the themes tab, with [extra] presets added to the six shipped ones. */
    private fun openSuccess(extra: Int): SuccessFragment {
        val main = AndroidHost.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get() as MainActivity
        host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        AndroidHost.settle()
        val repository = (host.childFragmentManager.primaryNavigationFragment as ThemesFragment).viewModel.presetRepository
        // Adds presets named "Extra 0" up to "Extra n-1", all of type NEW; with six extras the
        // repository holds twelve, so the check for ten tests a cap and not the total.
        runBlocking { repeat(extra) { repository.update(Preset("Extra $it", "", "", PresetType.NEW, 0)) } }
        host.navController.navigate(R.id.successFragment)
        AndroidHost.settle()
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        return host.childFragmentManager.primaryNavigationFragment as SuccessFragment
    }

    /**
     * Reads the differ's current list as presets, which is what the screen has actually submitted.
     */
    private fun SuccessFragment.shown(): List<Preset> = adapter.differ.currentList as List<Preset>

    @Test
    fun showsAtMostTenRandomPresetsAndAnItemOpensIt() {
        val success = openSuccess(6)
        AndroidHost.runUntil { success.shown().isNotEmpty() }
        // Twelve presets are available but ten are shown, all with distinct ids, so none repeats.
        assertEquals(10, success.shown().size)
        assertEquals(10, success.shown().map { it.id }.toSet().size)

        // An item opens its preview (after the interstitial).
        val first = success.shown()[0]
        // Position 0 must already be laid out, or the !! throws.
        success.binding.rvThemes.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AndroidHost.runUntil { host.navController.currentDestination?.id == R.id.previewFragment }
        assertEquals(first.id, host.navController.currentBackStackEntry!!.arguments!!.getInt("presetId"))
    }

    @Test
    fun buttonsGoBackHomeOrShare() {
        var success = openSuccess(0)
        // Each entry picks its button off whichever fragment it is given, because a fresh
        // SuccessFragment is opened for every round.
        for (button in listOf<(SuccessFragment) -> View>({ it.binding.ivBackButton }, { it.binding.ivHome }, { it.binding.clGoToHome }, { it.binding.tvSeeAll })) {
            // With no extras all six shipped presets are shown; the test waits for them before
            // each click.
            AndroidHost.runUntil { success.shown().size == 6 }
            button(success).performClick()
            AndroidHost.settle()
            // Back to the themes tab, with nothing left under it.
            assertEquals(R.id.themesFragment, host.navController.currentDestination!!.id)
            // No previous entry means the success screen and everything above themes were removed,
            // not merely hidden.
            assertEquals(null, host.navController.previousBackStackEntry)
            host.navController.navigate(R.id.successFragment)
            AndroidHost.settle()
            // The next button belongs to this new instance.
            success = host.childFragmentManager.primaryNavigationFragment as SuccessFragment
        }

        success.binding.clShare.performClick()
        // Read without a settle, so this passes only if the share intent is started directly in
        // the click.
        val share = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals(Intent.ACTION_SEND, share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.action)
    }
}
