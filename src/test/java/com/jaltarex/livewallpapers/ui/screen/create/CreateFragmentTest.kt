/*
 * Drives the create tab of MainActivity under Robolectric through AndroidHost. Each test opens the
 * tab from the bottom navigation, then clicks views and polls with runUntil until the nav
 * controller or the adapter's differ list reaches the expected state. Custom presets are written
 * straight through the view model's presetRepository. The list is read back from the adapter's
 * AsyncListDiffer rather than from views, so assertions wait for a diff to be applied. Where a
 * test navigates, it checks the presetId and isCreateNew arguments on the current back stack
 * entry.
 */
package com.jaltarex.livewallpapers.ui.screen.create

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import app.preset.db.PresetDaoImpl
import app.ui2.BaseAdModel
import com.jaltarex.livewallpapers.databinding.ActivityMainBinding
import com.jaltarex.livewallpapers.ui.MainActivity
import com.jaltarex.livewallpapers.ui.screen.choose_fluid.QuateRenFragment
import com.magicfluids.jaltarex.livewallpaper.R
import kotlinx.coroutines.runBlocking
import launcher.AndroidHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import preset.Preset
import preset.PresetType
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CreateFragmentTest {
    /**
     * Calls AndroidHost.startProcess before every test, ahead of the activity start in openCreate.
     */
    @Before
    fun startProcess() = AndroidHost.startProcess()

    /**
     * Assigned only in openCreate; host and current read it, so they must not run before
     * openCreate has been called.
     */
    private lateinit var main: MainActivity

    /**
     * The NavHostFragment in the activity's fragmentContainerView, whose navController the tests
     * watch for destination changes.
     */
    private fun host() = main.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment

    /**
     * Casts on this only hold after a settle or runUntil has let the pending navigation finish.
     */
    private fun current() = host().childFragmentManager.primaryNavigationFragment

    private fun openCreate(): CreateFragment {
        // Starts MainActivity, then selects the create item so the nav host swaps in
        // CreateFragment.
        main = AndroidHost.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get() as MainActivity
        (main.binding as ActivityMainBinding).bottomNavigationView.selectedItemId = R.id.createFragment
        // Without settling, the primary navigation fragment could still be the start screen and
        // the cast below would fail.
        AndroidHost.settle()
        return current() as CreateFragment
    }

    /**
     * The presets the adapter's differ has applied; the adapter must already exist or the !!
     * throws.
     */
    private fun CreateFragment.shown(): List<Preset> = adapter!!.differ.currentList as List<Preset>

    @Test
    fun listsTheCustomPresetsTheHeartMarksOneAndItOpensInTheEditor() {
        val create = openCreate()
        val repository = create.viewModel.presetRepository
        // update returns the new row's id as a Long; toInt makes it comparable with Preset.id and
        // the Int presetId argument.
        val id = runBlocking { repository.update(Preset("custom_preset_1", "a.txt", "a.png", PresetType.CUSTOM, 17)).toInt() }
        // The list arrives asynchronously from the repository, so poll until the one custom preset
        // is shown.
        AndroidHost.runUntil { create.shown().size == 1 }
        assertEquals(id, create.shown()[0].id)

        // Clicks the heart in the first row; the favourite flag is written asynchronously, so the
        // next line polls the repository rather than the view.
        create.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.favorite).performClick()
        AndroidHost.runUntil { runBlocking { repository.getPreset(id).isFavorite } }

        // The row can be rebound after the favourite change, so wait for a view holder at position
        // 0 again before clicking it.
        AndroidHost.runUntil { create.binding.list.findViewHolderForAdapterPosition(0) != null }
        create.binding.list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val nav = host().navController
        AndroidHost.runUntil { nav.currentDestination!!.id == R.id.fluidFragment }
        // Opening an existing custom preset passes its own id and isCreateNew false.
        assertEquals(id, nav.currentBackStackEntry!!.arguments!!.getInt("presetId"))
        assertFalse(nav.currentBackStackEntry!!.arguments!!.getBoolean("isCreateNew"))
    }

    @Test
    fun createOpensTheChooserAndAFluidOpensTheEditorOnItAsANewPreset() {
        // openCreate assigns main and returns the fragment, which is dropped here; let only chains
        // to the nav controller once the tab is open.
        val nav = openCreate().let { host().navController }
        // Cancel leaves the tab for the themes tab.
        (current() as CreateFragment).binding.cancel.performClick()
        AndroidHost.runUntil { nav.currentDestination!!.id == R.id.themesFragment }
        (main.binding as ActivityMainBinding).bottomNavigationView.selectedItemId = R.id.createFragment
        // Reselecting the tab builds a new CreateFragment, so each step re-reads current() instead
        // of keeping an earlier instance.
        AndroidHost.settle()
        (current() as CreateFragment).binding.create.performClick()
        AndroidHost.runUntil { nav.currentDestination!!.id == R.id.quateRenFragment }
        // Settles so the chooser's binding exists before its back button is clicked.
        AndroidHost.settle()
        // Back leaves the chooser (after its interstitial); create opens it again.
        (current() as QuateRenFragment).binding.ivBack.performClick()
        AndroidHost.runUntil { nav.currentDestination!!.id == R.id.createFragment }
        AndroidHost.settle()
        (current() as CreateFragment).binding.create.performClick()
        AndroidHost.runUntil { nav.currentDestination!!.id == R.id.quateRenFragment }
        AndroidHost.settle()

        val chooser = current() as QuateRenFragment
        // More than four items guarantees positions 1 and 3 exist for the checks below.
        AndroidHost.runUntil { chooser.quateRenAdapter!!.itemCount > 4 }
        // The grid holds the fluids with a native-ad slot, three columns wide, after the third.
        val items = chooser.quateRenAdapter!!.differ.currentList as List<BaseAdModel<*>>
        assertTrue(items[3].isAd())
        // A span size of 3 makes the ad slot fill a whole row of the three-column grid.
        assertEquals(3, (chooser.binding.rvFluids.layoutManager as GridLayoutManager).spanSizeLookup.getSpanSize(3))
        // Position 1 is a fluid, not the ad, so its data is a Preset.
        val fluid = items[1].data as Preset
        AndroidHost.runUntil { chooser.binding.rvFluids.findViewHolderForAdapterPosition(1) != null }
        chooser.binding.rvFluids.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        AndroidHost.runUntil { nav.currentDestination!!.id == R.id.fluidFragment }
        assertEquals(fluid.id, nav.currentBackStackEntry!!.arguments!!.getInt("presetId"))
        // A fluid picked from the chooser opens the editor with isCreateNew true.
        assertTrue(nav.currentBackStackEntry!!.arguments!!.getBoolean("isCreateNew"))
    }

    @Test
    fun backFromTheChooserListsTheCustomPresetsAtOnce() {
        val create = openCreate()
        runBlocking { create.viewModel.presetRepository.update(Preset("custom_preset_1", "a.txt", "a.png", PresetType.CUSTOM, 17)) }
        AndroidHost.runUntil { create.shown().size == 1 }
        create.binding.create.performClick()
        val nav = host().navController
        AndroidHost.runUntil { nav.currentDestination!!.id == R.id.quateRenFragment }
        AndroidHost.settle()

        // Back, with the custom presets read at once (Room reads inline while this thread holds a
        // transaction): the first list must reach the new view's adapter.
        val db = (create.viewModel.presetRepository.presetDao as PresetDaoImpl).database.openHelper.writableDatabase
        // Holding the writable database's transaction on this thread keeps Room reads inline;
        // endTransaction in finally releases it even if a wait fails, and since the transaction is
        // never marked successful nothing written in it is kept.
        db.beginTransaction()
        try {
            (current() as QuateRenFragment).binding.ivBack.performClick()
            AndroidHost.runUntil { nav.currentDestination!!.id == R.id.createFragment }
            AndroidHost.settle()
        } finally {
            db.endTransaction()
        }
        // create is the same fragment instance, kept on the back stack while its view was
        // destroyed, so shown() reads the adapter made for the new view.
        AndroidHost.runUntil(Duration.ofSeconds(5)) { create.shown().size == 1 }
    }
}
