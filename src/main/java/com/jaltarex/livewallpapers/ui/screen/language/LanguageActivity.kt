/*
 * Lets the user pick an app language. initViews reads the splash flag from the intent, sets the
 * back and tick buttons to match, then builds LanguageAdapter from the registry's list with the
 * current selection and a LambdaDispatcher for row clicks. selectedLanguage starts from the saved
 * preference, but the splash path clears it, so the adapter gets no saved code. Tick and back
 * share LanguageClickListener, told apart by index, and the back-press callback receives the
 * opposite of the splash flag.
 */
package com.jaltarex.livewallpapers.ui.screen.language

import analytics.AnalyticsLogger
import android.view.LayoutInflater
import android.view.View
import app.ui2.BaseActivity
import com.jaltarex.livewallpapers.databinding.ActivityLanguageBinding
import app.language.LanguageRegistry
import ads.inline.LambdaDispatcher
import kotlinx.coroutines.Job
import app.ui.language.ActivityLanguageInflater
import language.BackCallback
import language.LanguageAdapter
import language.LanguageClickListener
import prefs.AppPrefs

class LanguageActivity : BaseActivity<ActivityLanguageBinding>() {

    var selectedLanguage: String = AppPrefs.languageCode
    var isFromSplash = DEFAULT_FROM_SPLASH
    var languageJob: Job? = null

    var languageAdapter: LanguageAdapter? = null

    override fun getBindingInflater(): (LayoutInflater) -> ActivityLanguageBinding = ActivityLanguageInflater

    override fun initViews() {
        AnalyticsLogger.logEvent("scLanguage")

        isFromSplash = intent.getBooleanExtra("extra_is_from_splash", DEFAULT_FROM_SPLASH)

        if (isFromSplash) {
            // INVISIBLE rather than GONE keeps the buttons' space in the layout.
            binding.ivBackButton.visibility = View.INVISIBLE
            binding.ivTick.visibility = View.INVISIBLE
            selectedLanguage = ""
        } else {
            binding.ivBackButton.visibility = View.VISIBLE
            binding.ivTick.visibility = View.VISIBLE
        }

        languageAdapter = LanguageAdapter(
            selectedCode = selectedLanguage,
            items = LanguageRegistry.languages,
            onItemClick = LambdaDispatcher(this, 9)
        )

        // Load the banner ad with default options
        binding.adsContainer.loadAd()

        binding.rvLanguages.adapter = languageAdapter

        binding.ivTick.setOnClickListener(LanguageClickListener(this, 0))

        binding.ivBackButton.setOnClickListener(LanguageClickListener(this, 1))

        onBackPressedDispatcher.addCallback(this, BackCallback(isFromSplash.not()))
    }

    private companion object {
        const val DEFAULT_FROM_SPLASH = false
    }
}
