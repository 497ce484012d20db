/*
 * Sets up onboarding: initViews attaches an OnboardingAdapter to the pager, links the page
 * indicator to that same pager, and registers a page-change listener and a Next click handler that
 * both hold this activity.
 */
package com.jaltarex.livewallpapers.ui.screen.onboarding

import analytics.AnalyticsLogger
import android.view.LayoutInflater
import app.ui2.BaseActivity
import com.jaltarex.livewallpapers.databinding.ActivityOnboardingBinding
import app.dispatch.ClickDispatcher
import app.onboarding.ActivityOnboardingInflater
import onboarding.OnboardingAdapter
import pager.PageChangeListener

class OnboardingActivity : BaseActivity<ActivityOnboardingBinding>() {

    lateinit var onboardingAdapter: OnboardingAdapter

    override fun getBindingInflater(): (LayoutInflater) -> ActivityOnboardingBinding = ActivityOnboardingInflater

    override fun initViews() {
        AnalyticsLogger.logEvent("scOnboarding")

        onboardingAdapter = OnboardingAdapter(this)

        binding.vpOnboarding.apply {
            adapter = onboardingAdapter
            // Keeps up to three pages on each side of the current one alive instead of recreating
            // them on every swipe.
            offscreenPageLimit = 3
        }

        binding.indicator.attachTo(binding.vpOnboarding)

        binding.vpOnboarding.registerOnPageChangeCallback(PageChangeListener(this, 2))

        binding.tvNext.setOnClickListener(ClickDispatcher(this, 11))
    }
}
