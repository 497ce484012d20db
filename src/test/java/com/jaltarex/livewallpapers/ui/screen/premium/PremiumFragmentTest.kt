/*
 * Tests the premium screen and purchases against a BillingClient whose products and owned
 * purchases are shared collections the tests clear and fill. The pack list, selection and close
 * button are checked through the row bindings of the pack RecyclerView. Subscribing and restoring
 * are checked through AppPrefs.purchased, the HakiAdManager ads flag, the started activities, a
 * finishing MainActivity and the VIP lock in the themes grid. A completed purchase finishes
 * MainActivity and starts SplashActivity, and the test then restarts the process to see the
 * unlocked state.
 */
package com.jaltarex.livewallpapers.ui.screen.premium

import android.content.Intent
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.themes.WallpaperItem
import app.themes.WallpaperViewHolder
import app.ui2.BindingViewHolder
import com.android.billingclient.api.BillingClient
import com.jaltarex.livewallpapers.ui.MainActivity
import com.jaltarex.livewallpapers.ui.screen.splash.SplashActivity
import com.jaltarex.livewallpapers.ui.screen.themes.ThemesFragment
import com.magicfluids.jaltarex.livewallpaper.R
import databinding.ItemPremiumPackBinding
import elnobex.HakiAdManager
import launcher.AndroidHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.AppPrefs
import preset.PresetType

@RunWith(RobolectricTestRunner::class)
class PremiumFragmentTest {
    @Before
    fun startProcess() {
        // Clears before starting too, so a store filled by an earlier test class in the same JVM
        // does not carry over.
        clearStore()
        AndroidHost.startProcess()
    }

    /** The store outlives a test in the same JVM: a purchase left in it would restore in the next one. */
    @After
    fun clearStore() {
        BillingClient.products.clear()
        BillingClient.owned.clear()
    }

    private fun startMain(): MainActivity {
        val main = AndroidHost.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get() as MainActivity
        // Settles so launch work, such as the permission request, is done before a test begins.
        AndroidHost.settle()
        return main
    }

    /** The activities the app has asked for since the last call (such as the permission request). */
    private fun started() = generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        .mapNotNull { it.component?.className }.toList()

    /**
     * The nav controller of the activity's nav host, looked up on every call.
     */
    private fun MainActivity.nav(): NavController =
        (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).navController

    /**
     * Re-read on each call, since the screen changes as the tests navigate.
     */
    private fun MainActivity.screen() =
        (supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    private fun openPremium(main: MainActivity): PremiumFragment {
        main.nav().navigate(R.id.premiumFragment)
        // Waits until the adapter holds three items, the number of packs the tests expect.
        AndroidHost.runUntil { (main.screen() as? PremiumFragment)?.packAdapter?.itemCount == 3 }
        return main.screen() as PremiumFragment
    }

    /**
     * Assumes all three rows are laid out; a missing view holder makes the cast fail.
     */
    private fun PremiumFragment.rows() = (0 until 3).map {
        (binding.rvPack.findViewHolderForAdapterPosition(it) as BindingViewHolder).binding as ItemPremiumPackBinding
    }

    /**
     * A row counts as selected when its check icon was made from ic_check_circle_primary, read
     * through the Robolectric drawable shadow.
     */
    private fun ItemPremiumPackBinding.checked() = shadowOf(checkIcon.drawable).createdFromResId == R.drawable.ic_check_circle_primary

    /** The VIP tab of the themes grid: whether its preset's tile shows the lock. */
    private fun vipLocked(main: MainActivity): Boolean {
        val themes = main.screen() as ThemesFragment
        AndroidHost.runUntil { themes.adapter.itemCount > 0 }
        // Clicks position 4 of the tab row; the wait then confirms the grid holds exactly one
        // item, a VIP preset.
        themes.binding.rvWallpaperTab.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        AndroidHost.runUntil { themes.adapter.getCurrentList().map { (it.data as WallpaperItem?)?.presetModel?.typePreset } == listOf(PresetType.VIP) }
        val tile = themes.binding.rvWallpaper.findViewHolderForAdapterPosition(0) as WallpaperViewHolder
        // The first tile's lock icon is visible only while VIP presets stay locked.
        return tile.binding.ivIconLock.visibility == View.VISIBLE
    }

    @Test
    fun listsThePacksWithPricesAndOffersChoosingOneSelectsItAndCloseGoesBack() {
        val main = startMain()
        val premium = openPremium(main)
        val rows = premium.rows()
        assertEquals(listOf("Weekly", "Monthly", "Yearly"), rows.map { it.tvTitle.text.toString() })
        // Packs with an offer show its price, the regular price struck through and the sale mark.
        assertEquals(listOf("$1.99", "$2.49", "$19.99"), rows.map { it.tvPrice.text.toString() })
        // Weekly has no offer, so its old price and sale mark are hidden, while Monthly and Yearly
        // show both.
        assertEquals(listOf(false, true, true), rows.map { it.tvOldPrice.visibility == View.VISIBLE && it.ivSale.visibility == View.VISIBLE })
        // Only the two rows with offers are read, hence drop(1).
        assertEquals(listOf("$4.99", "$29.99"), rows.drop(1).map { it.tvOldPrice.text.toString() })
        // Only Monthly shows the popular mark, and no pack starts out checked.
        assertEquals(listOf(false, true, false), rows.map { it.tvPopular.visibility == View.VISIBLE })
        assertEquals(listOf(false, false, false), rows.map { it.checked() })

        rows[2].root.performClick()
        // Clicking a row checks only that row.
        AndroidHost.runUntil { premium.rows().map { it.checked() } == listOf(false, false, true) }
        // The selected pack exposes the yearly product id.
        assertEquals("premium_yearly", premium.selectedPack!!.productId)

        premium.binding.ivClose.performClick()
        AndroidHost.runUntil { main.nav().currentDestination!!.id == R.id.themesFragment }
    }

    @Test
    fun subscribeRunsTheFlowOfTheSelectedPackAndOnlyAPaidOneUnlocksPremium() {
        var main = startMain()
        // Before any purchase the VIP tile is locked.
        assertTrue(vipLocked(main))
        val premium = openPremium(main)
        premium.rows()[1].root.performClick()
        AndroidHost.runUntil { premium.selectedPack?.productId == "premium_monthly" }

        // The stand-in answers the flow "user cancelled": nothing unlocks and ads stay on.
        started()
        // The started() call just above drains earlier activities, so the check below sees only
        // what subscribing starts.
        premium.binding.btnSubscribe.performClick()
        AndroidHost.settle()
        // A cancelled flow neither sets purchased nor finishes the activity.
        assertFalse(AppPrefs.purchased || main.isFinishing)
        assertTrue(HakiAdManager.ads.enabled)
        assertEquals(emptyList<String>(), started())

        // Once a test marks the pack paid, the same flow reports the purchase.
        val purchase = BillingClient.markPaid("premium_monthly")
        // After markPaid the same product reports a paid purchase, so the same click now
        // completes.
        premium.binding.btnSubscribe.performClick()
        AndroidHost.runUntil { main.isFinishing }
        assertEquals(listOf(SplashActivity::class.java.name), started())
        // Acknowledgement can come after the activity finishes, so it is polled separately.
        AndroidHost.runUntil { purchase.isAcknowledged }
        assertTrue(AppPrefs.purchased)
        assertFalse(HakiAdManager.ads.enabled)

        // After the restart: VIP presets are unlocked and the premium button only says so.
        AndroidHost.startProcess()
        // After startProcess a new MainActivity reads the stored purchase.
        main = startMain()
        assertFalse(vipLocked(main))
        ShadowToast.reset()
        (main.screen() as ThemesFragment).binding.ivPremium.performClick()
        // The toast can appear later, so it is polled for before its text is compared.
        AndroidHost.runUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(main.getString(R.string.txt_premium_member_title), ShadowToast.getTextOfLatestToast())
        // A premium member stays on themes instead of opening the premium screen.
        assertEquals(R.id.themesFragment, main.nav().currentDestination!!.id)
    }

    @Test
    fun restoreReadsBackAnEarlierPurchaseTheSameWay() {
        // Marked paid before the activity starts, so the restore at launch finds it without any
        // click.
        val purchase = BillingClient.markPaid("premium_weekly")
        val main = startMain()
        // Restoring ends the same way as buying: MainActivity finishes, SplashActivity starts, the
        // purchase is acknowledged and ads go off.
        AndroidHost.runUntil { main.isFinishing }
        assertEquals(listOf(SplashActivity::class.java.name), started())
        assertTrue(AppPrefs.purchased && purchase.isAcknowledged)
        assertFalse(HakiAdManager.ads.enabled)
    }
}
