/*
 * Checks the created screen, which shows a saved custom preset and offers apply, share, delete and
 * back. The setup writes a preset directory under filesDir with a config text file and a one-byte
 * image, and inserts a matching CUSTOM row through the repository of the start ThemesFragment. It
 * then navigates to createdFragment with the row's id and waits until the screen's config holds
 * the COLOR2 value from the file. Tests click buttons and check the started intents,
 * Config.LWPCurrent, the destination, the database row and the directory.
 */
package com.jaltarex.livewallpapers.ui.screen.created

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.jaltarex.livewallpapers.services.WallpaperService
import com.jaltarex.livewallpapers.ui.MainActivity
import com.jaltarex.livewallpapers.ui.screen.themes.ThemesFragment
import com.magicfluids.Config
import com.magicfluids.ConfigID
import com.magicfluids.jaltarex.livewallpaper.R
import kotlinx.coroutines.runBlocking
import launcher.AndroidHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import preset.Preset
import preset.PresetType
import repository.PresetRepository
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CreatedFragmentTest {
    /**
     * The directory layout the editor's saves use for a custom preset; the delete test checks it
     * disappears.
     */
    private val dir = File(RuntimeEnvironment.getApplication().filesDir, "Fluids_Custom/custom_preset_4")
    private lateinit var host: NavHostFragment
    private lateinit var repository: PresetRepository
    /**
     * Id of the inserted row, passed as presetId and looked up again after delete.
     */
    private var presetId = 0

    /** A custom preset saved as the fluid editor's capture leaves it, opened in the created screen. */
    @Before
    fun openCreated() {
        AndroidHost.startProcess()
        dir.mkdirs()
        // A default Config with only COLOR2 changed, so seeing that value in the screen shows the
        // file was read; displayConfigValues gives the text written to disk.
        val config = Config().apply { getIntVal(ConfigID.COLOR2).Value = 0xFF0A0B0C.toInt() }
        File(dir, "custom_preset_4.txt").writeText(config.displayConfigValues())
        // The image only needs to exist; one byte is enough.
        File(dir, "custom_preset_4.png").writeBytes(byteArrayOf(1))
        val main = AndroidHost.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get()
        host = (main as MainActivity).supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        // The start destination is ThemesFragment; its view model's presetRepository is used to
        // insert the row.
        repository = (host.childFragmentManager.primaryNavigationFragment as ThemesFragment).viewModel.presetRepository
        presetId = runBlocking {
            repository.update(Preset("custom_preset_4", "$dir/custom_preset_4.txt", "$dir/custom_preset_4.png", PresetType.CUSTOM, 17)).toInt()
        }
        // Navigates straight to the created screen with the presetId argument it reads.
        host.navController.navigate(R.id.createdFragment, bundleOf("presetId" to presetId))
        AndroidHost.settle()
        // Drops activities started during launch, so runUntilNextActivity in the tests sees only
        // what the clicked button starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        AndroidHost.runUntil { created().config.getInt(ConfigID.COLOR2) == 0xFF0A0B0C.toInt() }
    }

    /**
     * Re-read on each call, since the primary navigation fragment changes after back or delete.
     */
    private fun created() = host.childFragmentManager.primaryNavigationFragment as CreatedFragment

    private fun button(id: Int) = created().requireView().findViewById<View>(id)

    @Test
    fun applySetsThePresetAsTheLiveWallpaperShareSharesAndBackLeaves() {
        button(R.id.tvApply).performClick()
        // A null result from runUntilNextActivity fails here at the !!.
        val apply = AndroidHost.runUntilNextActivity(Duration.ofSeconds(5))!!
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, apply.action)
        assertEquals(
            ComponentName(RuntimeEnvironment.getApplication(), WallpaperService::class.java),
            apply.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)
        )
        // Apply also copied the preset's COLOR2 into the live wallpaper's current config.
        assertEquals(0xFF0A0B0C.toInt(), Config.LWPCurrent.getInt(ConfigID.COLOR2))

        button(R.id.tvShare).performClick()
        val share = AndroidHost.runUntilNextActivity(Duration.ofSeconds(5))!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // Share starts a chooser that wraps an ACTION_SEND intent.
        assertEquals(Intent.ACTION_SEND, share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.action)

        button(R.id.ivBack).performClick()
        AndroidHost.runUntil { host.navController.currentDestination?.id == R.id.themesFragment }
    }

    @Test
    fun deleteRemovesThePresetAndItsFilesAndLeaves() {
        button(R.id.tvDelete).performClick()
        AndroidHost.runUntil { host.navController.currentDestination?.id == R.id.themesFragment }
        // Delete removes the row, so getById returns null, and the whole directory rather than
        // only its files.
        assertNull(runBlocking { repository.presetDao.getById(presetId) })
        assertFalse(dir.exists())
    }
}
