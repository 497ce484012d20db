package com.jaltarex.livewallpapers.ui.screen.fluid

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.settings.ui.RealTabHost
import com.jaltarex.livewallpapers.services.WallpaperService
import com.jaltarex.livewallpapers.ui.MainActivity
import com.magicfluids.Config
import com.magicfluids.ConfigID
import com.magicfluids.jaltarex.livewallpaper.R
import launcher.AndroidHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig
import java.time.Duration

/** Opens [destination] with [args] in the app's own nav host, as the screens navigate. */
fun <T : Fragment> openScreen(destination: Int, vararg args: Pair<String, Any>): T {
    val main = AndroidHost.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get()
    val host = (main as MainActivity).supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
    host.navController.navigate(destination, bundleOf(*args))
    AndroidHost.settle()
    // Only what the screen asks for from here on (MainActivity asks for the notification permission).
    shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    @Suppress("UNCHECKED_CAST")
    return host.childFragmentManager.primaryNavigationFragment as T
}

@RunWith(RobolectricTestRunner::class)
@RoboConfig(shadows = [RealTabHost::class, RealTabHost.RealTabSpec::class])
class FluidFragmentTest {
    @Before
    fun startProcess() = AndroidHost.startProcess()

    @Test
    fun applySetsTheShownConfigAsTheLiveWallpaper() {
        val fluid = openScreen<FluidFragment>(R.id.fluidFragment, "presetId" to 2)
        AndroidHost.runUntil { fluid.binding.llConfig.childCount == 1 }
        assertEquals(fluid.getString(R.string.apply), fluid.binding.tvApplyButton.text)
        fluid.config.getIntVal(ConfigID.COLOR0).Value = 0xFF123456.toInt()

        fluid.binding.tvApplyButton.performClick()
        val started = AndroidHost.runUntilNextActivity(Duration.ofSeconds(10))!!
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, started.action)
        assertEquals(
            ComponentName(RuntimeEnvironment.getApplication(), WallpaperService::class.java),
            started.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)
        )
        assertEquals(0xFF123456.toInt(), Config.LWPCurrent.getInt(ConfigID.COLOR0))
        assertTrue(Config.LWPCurrent.ReloadRequired && Config.LWPCurrent.ReloadRequiredPreview)
        val saved = RuntimeEnvironment.getApplication().getSharedPreferences("LWPSettings", Context.MODE_PRIVATE)
        assertEquals(0xFF123456.toInt(), saved.getInt(ConfigID.COLOR0.name, 0))
    }
}
