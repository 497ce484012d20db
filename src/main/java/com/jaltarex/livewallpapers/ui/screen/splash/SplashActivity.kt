/*
 * Plays a splash video from a raw resource, then replaces itself with the next screen three
 * seconds after initViews. The wait runs in the activity's lifecycleScope, so it is cancelled if
 * the activity is destroyed first. launchNextScreen opens LanguageActivity when
 * AppPrefs.isFirstLaunch is true and MainActivity otherwise. It finishes the splash in both cases,
 * so back does not return to it.
 */
package com.jaltarex.livewallpapers.ui.screen.splash

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater

import com.jaltarex.livewallpapers.databinding.ActivitySplashBinding

import com.magicfluids.jaltarex.livewallpaper.R
import com.jaltarex.livewallpapers.ui.MainActivity
import com.jaltarex.livewallpapers.ui.screen.language.LanguageActivity

import io.appmetrica.analytics.AppMetrica

import app.ui2.BaseActivity

import analytics.AnalyticsLogger

import prefs.AppPrefs

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    override fun getBindingInflater(): (LayoutInflater) -> ActivitySplashBinding =
        ActivitySplashBinding::inflate

    override fun initViews() {

        AnalyticsLogger.logEvent("scSplash")
        // Setup splash video
        val videoPath = "android.resource://$packageName/${R.raw.splash}"
        val uri = Uri.parse(videoPath)

        binding.videoView.setVideoURI(uri)
        binding.videoView.setOnPreparedListener { mediaPlayer ->
            mediaPlayer.start()
        }

        lifecycleScope.launch {
            // The 3000 ms count from launch, not from playback, so they neither wait for the video
            // to prepare nor end with it.
            delay(3000)
            launchNextScreen()
        }
    }

    fun launchNextScreen() {
        if (AppPrefs.isFirstLaunch) {
            // The app-open report and the extra_is_from_splash flag are sent only on the
            // first-launch path.
            AppMetrica.reportAppOpen(intent)

            startActivity(
                Intent(this, LanguageActivity::class.java)
                    .putExtra("extra_is_from_splash", true)
            )
            finish()
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }
}
