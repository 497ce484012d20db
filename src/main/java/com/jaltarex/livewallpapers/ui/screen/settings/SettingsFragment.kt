/*
 * Shows the settings screen. When the view is created, it logs a screen event, starts the app-name
 * gradient in the fragment's coroutine scope, and wires the back arrow, six setting rows and the
 * system back button. Each row calls AdEventHelper.showAdThen with its event key, null, a
 * SettingsClickHandler built from this fragment and a row index, and 4. The indexes run from 0 to
 * 5 in order: language, policy, home, rate, premium, share. Both back paths pop the parent
 * fragment manager's back stack.
 */
package com.jaltarex.livewallpapers.ui.screen.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope

import databinding.SettingsBinding

import settings.support.FragmentSettingsInflater
import settings.support.SettingsClickHandler
import settings.support.applyAppNameGradient

import analytics.AnalyticsLogger

import app.ui2.BaseBindingFragment

import kotlinx.coroutines.launch

class SettingsFragment : BaseBindingFragment<SettingsBinding>() {

    /**
     * Supplies the function that builds SettingsBinding from an inflater, a parent and an attach
     * flag.
     */
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> SettingsBinding =
        FragmentSettingsInflater.INFLATE_FUNCTION

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsLogger.logEvent("scSetting")
        /** App name gradient animation */
        lifecycleScope.launch {
            applyAppNameGradient()
        }

        /** Clicks */
        binding.ivBack.setOnClickListener {
            // The stack is popped only while the fragment is resumed, so a tap that lands while it
            // is paused or in transition pops nothing.
            if (this@SettingsFragment.isResumed) {
                parentFragmentManager.popBackStack()
            }
        }

        // Each row logs its click, then SettingsClickHandler does the row's job.
        binding.clLanguage.setOnClickListener {
            // Rows differ only in event key and handler index; the premium row uses the key
            // scIap_source_scSettings instead of the scSetting_*_click pattern.
            com.bumptech.glide.AdEventHelper.showAdThen("scSetting_language_click", null, SettingsClickHandler(this, 0), 4)
        }

        binding.clPolicy.setOnClickListener {
            com.bumptech.glide.AdEventHelper.showAdThen("scSetting_policy_click", null, SettingsClickHandler(this, 1), 4)
        }

        binding.clHome.setOnClickListener {
            com.bumptech.glide.AdEventHelper.showAdThen("scSetting_home_click", null, SettingsClickHandler(this, 2), 4)
        }

        binding.clRateUs.setOnClickListener {
            com.bumptech.glide.AdEventHelper.showAdThen("scSetting_rate_click", null, SettingsClickHandler(this, 3), 4)
        }

        binding.clPremium.setOnClickListener {
            com.bumptech.glide.AdEventHelper.showAdThen("scIap_source_scSettings", null, SettingsClickHandler(this, 4), 4)
        }

        binding.clShare.setOnClickListener {
            com.bumptech.glide.AdEventHelper.showAdThen("scSetting_share_click", null, SettingsClickHandler(this, 5), 4)
        }

        /** Back Button */
        this@SettingsFragment.activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner
        ) {
            // The callback is registered with viewLifecycleOwner, so it is removed with this view.
            // While registered it takes every back press, and when the fragment is not resumed
            // that press does nothing.
            if (this@SettingsFragment.isResumed) {
                this@SettingsFragment.parentFragmentManager?.popBackStack()
            }
        }
    }
}
