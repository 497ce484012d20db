package com.jaltarex.livewallpapers.ui.screen.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels

import c7.FragmentSuccessBinding

import com.android.haki.ads.base.HakiAdView

import elnobex.EventLogger

import app.success.BaseSuccessFragment
import app.success.PresetsViewModel
import app.success.SuccessClickHandler
import app.success.SuccessClickListener

import premium.PremiumAdapter

import app.preview.ConfigLambda

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

class SuccessFragment : BaseSuccessFragment<FragmentSuccessBinding>() {

    val viewModel: PresetsViewModel by viewModels()

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSuccessBinding
        get() = FragmentSuccessBinding::inflate
    lateinit var adapter: PremiumAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventLogger.logEvent("scSuccess")

        // The adapter is created and attached before any list is submitted, so the list starts
        // empty.
        adapter = PremiumAdapter(
            layoutMode = 1,
            onItemClick = SuccessClickHandler(this, 0)
        )
        binding.rvPreviewList.adapter = adapter

        /** State Flow*/
        lifecycleScope.launch {
            // The presets are read once and submitted once, and nothing later updates the list.
            val validPresets = LocalPresetProvider.validPresets

            adapter.submitList(validPresets)
        }

        // All five buttons share one listener class, and each instance differs only by its integer
        // index.
        binding.btnBack.setOnClickListener(SuccessClickListener(this, 0))
        binding.ivHomeButton.setOnClickListener(SuccessClickListener(this, 1))
        binding.ivRateButton.setOnClickListener(SuccessClickListener(this, 2))
        binding.btnApplyNow.setOnClickListener(SuccessClickListener(this, 3))
        binding.btnReset.setOnClickListener(SuccessClickListener(this, 4))

        /** Banner Ads */
        HakiAdView.c(binding.flBanner, ConfigLambda(1), 3)
    }
}
