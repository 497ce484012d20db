package com.jaltarex.livewallpapers.ui.screen.language

import analytics.AnalyticsLogger
import android.view.LayoutInflater
import android.view.View
import app.ui2.BaseActivity
import binding.ActivityLanguageBinding
import com.android.haki.ads.base.HakiAdView
import app.language.LanguageRegistry
import handlers.LanguageItemHandler
import kotlinx.coroutines.Job
import app.ui.language.ActivityLanguageInflater
import language.BackCallback
import language.LanguageAdapter
import language.LanguageClickListener
import locale.currentLanguageCode
import tracking.logEvent

class LanguageActivity : BaseActivity<ActivityLanguageBinding>() {

    var selectedLanguage: String = currentLanguageCode()
    var isFromSplash = DEFAULT_FROM_SPLASH
    var languageJob: Job? = null

    var languageAdapter: LanguageAdapter? = null

    override fun getBindingInflater(): (LayoutInflater) -> ActivityLanguageBinding = ActivityLanguageInflater

    override fun initViews() {
        AnalyticsLogger.logEvent("scLanguage")

        // A missing extra falls back to false, so the back and done buttons stay visible by
        // default.
        isFromSplash = intent.getBooleanExtra("extra_is_from_splash", DEFAULT_FROM_SPLASH)

        if (isFromSplash) {
            binding.ivBack.visibility = View.INVISIBLE
            binding.ivDone.visibility = View.INVISIBLE
            // Cleared from splash so that no current language is handed to the adapter as
            // preselected.
            selectedLanguage = ""
        } else {
            binding.ivBack.visibility = View.VISIBLE
            binding.ivDone.visibility = View.VISIBLE
        }

        // Built after the splash check because it receives whatever selectedLanguage holds at this
        // point; later changes to the field are not seen here.
        languageAdapter = LanguageAdapter(
            selectedCode = selectedLanguage,
            items = LanguageRegistry.languages,
            onItemClick = LanguageItemHandler(this, 9)
        )

        // Load the banner ad with default options
        HakiAdView.c(binding.loBanner, null, 7)

        binding.rvLanguage.adapter = languageAdapter

        binding.ivDone.setOnClickListener(LanguageClickListener(this, 0))

        binding.ivBack.setOnClickListener(LanguageClickListener(this, 1))

        // Gets the inverse of isFromSplash, matching the hidden back button when launched from
        // splash.
        onBackPressedDispatcher.addCallback(this, BackCallback(isFromSplash.not()))
    }

    private companion object {
        const val DEFAULT_FROM_SPLASH = false
    }
}
