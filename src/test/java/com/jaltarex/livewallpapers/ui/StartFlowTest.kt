/*
 * Runs the launch flow through AndroidHost. On first launch the splash plays its raw video, then
 * hands over to LanguageActivity. Picking a language shows the tick, and confirming it saves the
 * code and opens OnboardingActivity, whose pages lead through an ad page with its own skip button
 * to a last page that opens MainActivity. Later launches go from the splash straight to
 * MainActivity. A third test checks the app-open ad and the consent request on returning from the
 * background.
 */
package com.jaltarex.livewallpapers.ui

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import app.crash.HakiAdUnits
import com.google.android.gms.ads.MobileAds
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform
import app.onboarding.AdOnboardingFragment
import com.jaltarex.livewallpapers.databinding.ActivityLanguageBinding
import com.jaltarex.livewallpapers.databinding.ActivityOnboardingBinding
import com.jaltarex.livewallpapers.databinding.ActivitySplashBinding
import com.jaltarex.livewallpapers.ui.screen.language.LanguageActivity
import com.jaltarex.livewallpapers.ui.screen.onboarding.OnboardingActivity
import com.jaltarex.livewallpapers.ui.screen.splash.SplashActivity
import com.magicfluids.jaltarex.livewallpaper.R
import launcher.AndroidHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import prefs.AppPrefs
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartFlowTest {
    @Before
    fun startProcess() = AndroidHost.startProcess()

    @Test
    fun firstLaunchRunsLanguageAndOnboardingIntoMain() {
        val splash = AndroidHost.start(AndroidHost.launcherIntent()).get() as SplashActivity
        val video = shadowOf((splash.binding as ActivitySplashBinding).videoView)
        assertEquals("android.resource://${splash.packageName}/${R.raw.splash}", video.videoURIString)
        // No activity starts within the first 2900 ms but one does within the next 200 ms, so the
        // hand-over falls between 2.9 and 3.1 seconds.
        assertNull(AndroidHost.runUntilNextActivity(Duration.ofMillis(2900)))

        val toLanguage = AndroidHost.runUntilNextActivity(Duration.ofMillis(200))!!
        assertEquals(LanguageActivity::class.java.name, toLanguage.component!!.className)
        val language = AndroidHost.start(toLanguage).get() as LanguageActivity
        val languageBinding = language.binding as ActivityLanguageBinding
        // The confirm tick stays hidden until a language is picked.
        assertEquals(View.INVISIBLE, languageBinding.ivTick.visibility)
        languageBinding.rvLanguages.findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        // This call only lets 1500 ms pass; its result is not read.
        AndroidHost.runUntilNextActivity(Duration.ofMillis(1500))
        assertEquals(View.VISIBLE, languageBinding.ivTick.visibility)
        languageBinding.ivTick.performClick()
        val toOnboarding = AndroidHost.runUntilNextActivity(Duration.ofSeconds(40))!!
        // The item clicked at position 3 is the one expected to save pt.
        assertEquals("pt", AppPrefs.languageCode)
        assertTrue(language.isFinishing)

        assertEquals(OnboardingActivity::class.java.name, toOnboarding.component!!.className)
        val onboarding = AndroidHost.start(toOnboarding).get() as OnboardingActivity
        val pages = onboarding.binding as ActivityOnboardingBinding
        // Two Next clicks move from page 0 to page 2, the ad page, where the next button is
        // hidden.
        repeat(2) {
            pages.tvNext.performClick()
            AndroidHost.settle()
        }
        assertEquals(2, pages.vpOnboarding.currentItem)
        assertEquals(View.INVISIBLE, pages.clNext.visibility)
        // f2 is the tag that ViewPager2's FragmentStateAdapter gives the fragment for item 2.
        val adPage = onboarding.supportFragmentManager.findFragmentByTag("f2") as AdOnboardingFragment
        adPage.binding.btnSkip.performClick()
        AndroidHost.settle()
        assertEquals(3, pages.vpOnboarding.currentItem)
        assertEquals(onboarding.getString(R.string.get_started), pages.tvNext.text)
        pages.tvNext.performClick()
        val toMain = AndroidHost.runUntilNextActivity(Duration.ofSeconds(40))!!
        assertEquals(MainActivity::class.java.name, toMain.component!!.className)
        assertTrue(onboarding.isFinishing)
    }

    @Test
    fun laterLaunchGoesFromSplashStraightToMain() {
        AppPrefs.isFirstLaunch = false
        AndroidHost.start(AndroidHost.launcherIntent())
        // Three seconds covers the splash delay measured in the first test.
        val next = AndroidHost.runUntilNextActivity(Duration.ofSeconds(3))!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertFalse(next.hasExtra("extra_is_from_splash"))
    }

    @Test
    fun returningToTheForegroundAsksConsentAndShowsTheAppOpenAd() {
        // Installs the androidx.startup provider so the startup initializers run as they do when
        // the app process starts.
        AndroidHost.installProvider("androidx.startup.InitializationProvider")
        AppPrefs.isFirstLaunch = false
        val consent = UserMessagingPlatform.getConsentInformation(RuntimeEnvironment.getApplication())
        // Stopping the only visible screen and idling for 1 s lets ProcessLifecycleOwner, which
        // reacts after a short dispatch delay, move the process to CREATED; restart and resume
        // then bring it back to the foreground.
        fun backgroundAndBack(screen: ActivityController<out Activity>) {
            screen.pause().stop()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            assertEquals(Lifecycle.State.CREATED, ProcessLifecycleOwner.get().lifecycle.currentState)
            screen.restart().resume()
            AndroidHost.settle()
        }

        // The splash is an ignored screen: no ad, and the start's skip is still pending.
        val splash = AndroidHost.start(AndroidHost.launcherIntent())
        assertEquals(Lifecycle.State.RESUMED, ProcessLifecycleOwner.get().lifecycle.currentState)
        backgroundAndBack(splash)
        val main = AndroidHost.start(AndroidHost.runUntilNextActivity(Duration.ofSeconds(3))!!)
        AndroidHost.leave(splash)
        // The first return from the background is the one the start skips.
        backgroundAndBack(main)
        assertEquals(emptyList<String>(), MobileAds.shownUnits)
        // Consent is not requested on the skipped return either, so the status stays at its
        // initial UNKNOWN.
        assertEquals(ConsentInformation.ConsentStatus.UNKNOWN, consent.consentStatus)

        backgroundAndBack(main)
        // The second return shows the app-open ad asynchronously, so the test waits for shownUnits
        // to fill; by then consent has been asked and set to NOT_REQUIRED.
        AndroidHost.runUntil { MobileAds.shownUnits.isNotEmpty() }
        assertEquals(listOf(HakiAdUnits.admobAppOpen), MobileAds.shownUnits)
        assertEquals(ConsentInformation.ConsentStatus.NOT_REQUIRED, consent.consentStatus)
    }
}
