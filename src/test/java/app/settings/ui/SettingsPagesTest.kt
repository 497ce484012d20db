/*
 * Checks the settings pages built on a Config. Each control writes its ConfigID, hands the same
 * Config to the simulation's updateConfig, and shows or hides the rows that depend on it. Rows are
 * found by their label text, walking up from the label to the nearest ancestor that holds the
 * wanted control. Whether a view is shown is judged through its whole parent chain.
 */
package app.settings.ui

import android.app.Activity
import android.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.SeekBar
import android.widget.TabHost
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.magicfluids.Config
import com.magicfluids.ConfigID
import com.magicfluids.NativeInterface
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SettingsPagesTest {
    /** Records the configs handed to the simulation. */
    class RecordingNative : NativeInterface() {
        val updates = mutableListOf<Config>()
        override fun updateConfig(config: Config) {
            updates += config
            super.updateConfig(config)
        }
    }

    /**
     * A plain activity serves as the pages' context and as the parent of the colour picker dialog.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val config = Config()
    private val simulation = RecordingNative()

    /**
     * Flattens a view tree depth-first, with the root first.
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The row whose label reads [label]: the nearest ancestor of the label that holds a [T]. */
    private inline fun <reified T : View> row(root: View, label: String): Pair<View, T> {
        // Buttons are excluded because they are TextViews too; the label is the first other text
        // that reads label exactly.
        var row: View = views(root).first { it is TextView && it !is Button && it.text == label }
        // Climbs through parents until the subtree holds a T, and fails if it passes the root
        // without finding one.
        while (views(row).none { it is T }) row = row.parent as View
        return row to views(row).first { it is T } as T
    }

    /**
     * A view counts as shown only if it and every ancestor are VISIBLE, so a row hidden by a GONE
     * parent does not count.
     */
    private fun shown(view: View): Boolean = generateSequence(view) { it.parent as? View }.all { it.visibility == View.VISIBLE }

    @Test
    fun controlsWriteTheConfigHandItOnAndShowTheirDependentRows() {
        // The fluid editor's panel: the Components tab host over the pages.
        val panel = MultiTabPage(config, activity, simulation, 0).createContainer()
        val tabs = views(panel).first { it is TabHost } as TabHost
        // Selects the Fluid tab before its rows are used.
        tabs.setCurrentTabByTag("Fluid")

        val (_, particles) = row<CompoundButton>(panel, "Draw with particles")
        particles.isChecked = true
        assertTrue(config.getBool(ConfigID.PARTICLES_ENABLED))
        // The simulation receives the very same Config instance, not a copy.
        assertSame(config, simulation.updates.last())

        val (_, shape) = row<ViewPager>(panel, "Shape")
        val (trailRow, trail) = row<SeekBar>(panel, "Trail length")
        // The page index is written as PARTICLES_SHAPE; shape 3 shows the trail length row and
        // shape 1 hides it.
        shape.currentItem = 3
        assertEquals(3, config.getInt(ConfigID.PARTICLES_SHAPE))
        assertTrue(shown(trailRow))
        trail.progress = 40
        // Progress 40 reads back as 40 percent.
        assertEquals(40, config.getFloatVal(ConfigID.PARTICLES_TRAIL_LENGTH).percent)
        shape.currentItem = 1
        assertEquals(View.GONE, trailRow.visibility)

        // Turning both drawing modes off turns paint back on.
        row<CompoundButton>(panel, "Draw with paint").second.isChecked = false
        particles.isChecked = false
        assertTrue(config.getBool(ConfigID.PAINT_ENABLED))
    }

    @Test
    fun colourRowsFollowTheColourModeAndTheButtonPicksAColour() {
        // The first colour is active before the page is built, so its check box starts checked.
        config.getBoolVal(ConfigID.COLOR_ACTIVE0).Value = true
        val page = ColorSettingsPage(config, activity, simulation).createContainer()
        val (_, mode) = row<ViewPager>(page, "Color mode")
        val saturationRow = row<SeekBar>(page, "Color saturation").first
        val colour1 = views(page).first { it is Button && it.text == "Color 1" } as Button

        // Mode 0 shows saturation and hides the colour buttons' row; mode 1 does the reverse.
        mode.currentItem = 0
        assertTrue(shown(saturationRow))
        assertEquals(View.GONE, (colour1.parent as View).visibility)
        mode.currentItem = 1
        assertEquals(1, config.getInt(ConfigID.COLOR_OPTION))
        assertEquals(View.GONE, saturationRow.visibility)
        assertTrue(shown(colour1))
        // The colour's check box turns it off, which hides its button.
        val enable = views(colour1.parent as View).first { it is CompoundButton } as CompoundButton
        assertTrue(enable.isEnabled)
        enable.performClick()
        assertEquals(false, config.getBool(ConfigID.COLOR_ACTIVE0))
        // INVISIBLE rather than GONE keeps the button's space in its row.
        assertEquals(View.INVISIBLE, colour1.visibility)
        // Turned back on directly in the Config, so that the button's click can be tested.
        config.getBoolVal(ConfigID.COLOR_ACTIVE0).Value = true

        colour1.performClick()
        val picker = ShadowAlertDialog.getLatestAlertDialog()
        val bars = views(shadowOf(picker).view).filterIsInstance<SeekBar>()
        // The bars are red, green and blue in that order, so 255, 0, 0 with full alpha gives
        // 0xFFFF0000.
        bars[0].progress = 255; bars[1].progress = 0; bars[2].progress = 0
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // Idling the main looper runs anything the OK click posted before the Config is read.
        ShadowLooper.idleMainLooper()
        assertEquals(0xFFFF0000.toInt(), config.getInt(ConfigID.COLOR0))
        assertSame(config, simulation.updates.last())
    }
}
