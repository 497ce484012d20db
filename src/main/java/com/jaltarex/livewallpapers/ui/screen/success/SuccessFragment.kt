/*
 * Shows the success screen. It logs an event, fills rvThemes with a PremiumAdapter, starts
 * loadPresets, wires five buttons and loads the bottom banner. Every click path goes through
 * SuccessClickHandler, built from this fragment and an integer index. The adapter's own item
 * handler uses index 0, which none of the buttons use.
 */
package com.jaltarex.livewallpapers.ui.screen.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import databinding.FragmentSuccessBinding

import analytics.AnalyticsLogger

import app.success.BaseSuccessFragment
import app.success.PresetsViewModel
import app.success.FragmentSuccessBindingInflater
import app.success.SuccessClickHandler
import app.success.loadPresets

import premium.PremiumAdapter

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

class SuccessFragment : BaseSuccessFragment<FragmentSuccessBinding>() {

    /**
     * viewModels() scopes this to the fragment, so it outlives configuration changes for as long
     * as the fragment lives.
     */
    val viewModel: PresetsViewModel by viewModels()

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSuccessBinding =
        FragmentSuccessBindingInflater
    lateinit var adapter: PremiumAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsLogger.logEvent("scSuccess")

        // The adapter is assigned before rvThemes takes it and before loadPresets is launched.
        adapter = PremiumAdapter(
            1,
            SuccessClickHandler(this, 0)
        )
        binding.rvThemes.adapter = adapter

        /** State Flow*/
        lifecycleScope.launch {
            // This runs in the fragment's lifecycleScope, not the view's, so it is cancelled when
            // the fragment is destroyed, not when only its view is.
            loadPresets()
        }

        // All five buttons share one handler class, and each instance differs only by its integer
        // index: 2 goes back, 1, 3 and 4 go to the themes tab, and 5 shares the app.
        binding.ivBackButton.setOnClickListener { SuccessClickHandler(this, 2)(it) }
        // Each tap builds a fresh handler instance and calls it at once with the tapped view.
        binding.ivHome.setOnClickListener { SuccessClickHandler(this, 1)(it) }
        binding.clGoToHome.setOnClickListener { SuccessClickHandler(this, 3)(it) }
        binding.tvSeeAll.setOnClickListener { SuccessClickHandler(this, 4)(it) }
        binding.clShare.setOnClickListener { SuccessClickHandler(this, 5)(it) }

        /** Banner Ads */
        binding.adsContainerBottom.loadAd()
    }
}
