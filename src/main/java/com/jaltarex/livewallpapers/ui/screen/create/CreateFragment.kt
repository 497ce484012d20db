/*
 * Builds the create screen: a preset list fed from the view model's customPresets, an animated
 * preview loaded by Glide, create and cancel buttons and a back-press callback.
 */
package com.jaltarex.livewallpapers.ui.screen.create

import analytics.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.magicfluids.jaltarex.livewallpaper.R
import app.quateren.HiltFragmentBase
import create.CreateHandler
import create.CreateViewModel
import create.PresetItemHandler
import callbacks.GamesBackCallback
import databinding.FragmentCreateBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import premium.PremiumAdapter

class CreateFragment : HiltFragmentBase<FragmentCreateBinding>() {
    val viewModel: CreateViewModel by viewModels()
    var adapter: PremiumAdapter? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentCreateBinding =
        FragmentCreateBinding::inflate

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsLogger.logEvent("sctabCreate")

        adapter = PremiumAdapter(PresetItemHandler(this, 0))
        binding.list.adapter = adapter
        // Runs in the fragment's lifecycleScope, so this collector lives until the fragment is
        // destroyed rather than its view; each emitted list goes to submitList, and nothing
        // happens while adapter is null.
        lifecycleScope.launch {
            viewModel.customPresets.collect { adapter?.submitList(it) }
        }

        // Glide.with(this) ties the load of the raw click resource to this fragment's lifecycle.
        Glide.with(this).load(R.raw.click).into(binding.preview)
        // Both buttons use CreateHandler, differing only in the integer argument.
        binding.create.setOnClickListener(CreateHandler(this, 0))
        binding.cancel.setOnClickListener(CreateHandler(this, 1))

        // A second collector of the same flow, scoped to the view and active from STARTED, redraws
        // every row on each emission through notifyDataSetChanged.
        viewModel.customPresets.onEach {
            adapter?.notifyDataSetChanged()
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle).launchIn(viewLifecycleOwner.lifecycleScope)
        // The view is the lifecycle owner here, so this callback goes with the view.
        activity?.let { it.onBackPressedDispatcher.addCallback(viewLifecycleOwner, GamesBackCallback(it, 0)) }
    }
}
