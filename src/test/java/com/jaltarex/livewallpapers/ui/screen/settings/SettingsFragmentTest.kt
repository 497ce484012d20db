/*
 * Tests the settings screen as it is reached from the themes tab's menu button. It checks that
 * each row starts the expected intent, shows the rating dialog, or navigates, and that ratings
 * below five stars send feedback by mail while five stars open the store listing. openSettings
 * stores the NavHostFragment in host and clears the queue of started activities, so nextStarted
 * sees only intents caused by the test's own clicks. Each click is followed by settle so that
 * posted work runs before intents, dialogs or toasts are checked.
 */
package com.jaltarex.livewallpapers.ui.screen.settings

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.dialog.WallpaperDialog
import com.jaltarex.livewallpapers.databinding.DialogRatingBinding
import com.jaltarex.livewallpapers.ui.MainActivity
import com.jaltarex.livewallpapers.ui.screen.language.LanguageActivity
import com.jaltarex.livewallpapers.ui.screen.themes.ThemesFragment
import com.magicfluids.jaltarex.livewallpaper.R
import launcher.AndroidHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import prefs.AppPrefs

@RunWith(RobolectricTestRunner::class)
class SettingsFragmentTest {
    @Before
    fun startProcess() = AndroidHost.startProcess()

    /**
     * Set only by openSettings; lateinit, so it must be opened first.
     */
    private lateinit var host: NavHostFragment

    /** Settings as the app reaches it: the menu button of the themes tab. */
    private fun openSettings(): SettingsFragment {
        val main = AndroidHost.start(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java)).get() as MainActivity
        host = main.supportFragmentManager.findFragmentById(R.id.fragmentContainerView) as NavHostFragment
        AndroidHost.settle()
        (host.childFragmentManager.primaryNavigationFragment as ThemesFragment).binding.ivMenu.performClick()
        AndroidHost.settle()
        // The start's own request (the notification permission) is not the screen's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        return host.childFragmentManager.primaryNavigationFragment as SettingsFragment
    }

    /**
     * Settles first so that intents started from posted work are queued, then pops the next one;
     * the result is null when the click started nothing, which rate relies on for zero stars.
     */
    private fun nextStarted(): Intent? {
        AndroidHost.settle()
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    @Test
    fun eachRowDoesItsJobAndBackReturns() {
        val settings = openSettings()
        settings.binding.clLanguage.performClick()
        // The language row starts LanguageActivity by an explicit component.
        assertEquals(LanguageActivity::class.java.name, nextStarted()!!.component!!.className)

        settings.binding.clPolicy.performClick()
        val policy = nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals("https://www.publisher.example/posts/policy", policy.dataString)

        settings.binding.clShare.performClick()
        val share = nextStarted()!!
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // The share row wraps an ACTION_SEND in a chooser; its text must end with "id=" followed
        // by the app's own package name.
        val sent = share.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, sent.action)
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("id=" + settings.requireContext().packageName))

        settings.binding.clRateUs.performClick()
        AndroidHost.settle()
        val rating = ShadowDialog.getLatestDialog() as WallpaperDialog
        assertTrue(rating.isShowing)
        rating.dismiss()

        // A premium member hears so; others go to the premium screen.
        AppPrefs.purchased = true
        settings.binding.clPremium.performClick()
        AndroidHost.settle()
        assertEquals(settings.getString(R.string.txt_premium_member_title), ShadowToast.getTextOfLatestToast())
        AppPrefs.purchased = false
        settings.binding.clPremium.performClick()
        AndroidHost.runUntil { host.navController.currentDestination!!.id == R.id.premiumFragment }
        host.navController.popBackStack()
        AndroidHost.settle()

        (host.childFragmentManager.primaryNavigationFragment as SettingsFragment).binding.ivBack.performClick()
        AndroidHost.settle()
        assertEquals(R.id.themesFragment, host.navController.currentDestination!!.id)
    }

    /**
     * Drives the rating dialog: sets the stars and feedback, submits, requires the dialog to be
     * closed whatever the rating, and returns the intent that was started, or null.
     */
    private fun rate(settings: SettingsFragment, stars: Float, feedback: String): Intent? {
        settings.binding.clRateUs.performClick()
        AndroidHost.settle()
        val dialog = ShadowDialog.getLatestDialog() as WallpaperDialog
        val binding = dialog.binding as DialogRatingBinding
        binding.rbRate.rating = stars
        binding.etFeedback.setText(feedback)
        binding.tvSubmit.performClick()
        assertTrue(!dialog.isShowing)
        return nextStarted()
    }

    @Test
    fun ratingSendsFeedbackBelowFiveStarsAndOpensTheStoreAtFive() {
        val settings = openSettings()
        // Zero stars start nothing, and the feedback text is ignored.
        assertNull(rate(settings, 0f, "ignored"))

        // Three stars produce a chooser around a mailto SENDTO whose body starts with a device
        // info block (model, total memory) and ends with the feedback on its own line.
        val chooser = rate(settings, 3f, "More colours please")!!
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(Uri.parse("mailto:"), mail.data)
        val text = mail.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("Extra Info:\nModel: ") && text.contains("Total MEM: ") && text.endsWith("\nMore colours please"))

        // Five stars with empty feedback open the store listing for this package by ACTION_VIEW.
        val store = rate(settings, 5f, "")!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=" + settings.requireContext().packageName, store.dataString)
    }
}
