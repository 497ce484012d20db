/*
 * Builds the fluid-choice screen once its view exists. It sets up a three-column grid adapter on
 * rvFluids, a back-button listener, two ad loads, a collector of the view model's uiState and a
 * back-press callback, and the last two end when the view is destroyed.
 */
package com.jaltarex.livewallpapers.ui.screen.choose_fluid

import elnobex.DebugMenuAction

import analytics.AnalyticsLogger
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import callbacks.ScreenBackCallback
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.quateren.QuateRenAdapter
import app.quateren.QuateRenSpanLookup
import app.quateren.QuateRenViewModel
import app.quateren.QuateRenHolder
import app.quateren.PresetsUpdateCollector
import app.quateren.FluidBindingInflater
import app.quateren.HiltFragmentBase
import app.databinding.FragmentQuateRenBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.dispatch.ClickDispatcher

class QuateRenFragment : HiltFragmentBase<FragmentQuateRenBinding>() {

    val viewModel: QuateRenViewModel by viewModels()
    @JvmField var quateRenAdapter: QuateRenAdapter? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentQuateRenBinding =
        FluidBindingInflater

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        AnalyticsLogger.logEvent("scChoose")
        quateRenAdapter = QuateRenAdapter(QuateRenHolder(this))
        binding.rvFluids.adapter = quateRenAdapter
        // Three columns; the span lookup returns how many of them each position fills, so a span
        // of 3 takes a full row.
        binding.rvFluids.layoutManager =
            GridLayoutManager(activity, 3).apply {
                spanSizeLookup = QuateRenSpanLookup(this@QuateRenFragment, 0)
            }

        binding.ivBack.setOnClickListener(ClickDispatcher(this, 9))
        binding.adsContainerTop.loadAd(onCompleted = DebugMenuAction(24) as (Any?) -> Unit)
        binding.adsContainerBottom.loadAd(onCompleted = DebugMenuAction(25) as (Any?) -> Unit)
        // flowWithLifecycle defaults to STARTED, so collection stops whenever the fragment falls
        // below STARTED and restarts when it returns; launchIn ties the whole job to the view's
        // scope.
        viewModel.uiState.onEach(
            PresetsUpdateCollector(this, null) as suspend (Any?) -> Unit
        ).flowWithLifecycle(lifecycle).launchIn(viewLifecycleOwner.lifecycleScope)
        // Registered against viewLifecycleOwner, so it is removed with the view; nothing is
        // registered if activity is null.
        activity
            ?.onBackPressedDispatcher
            ?.addCallback(viewLifecycleOwner, ScreenBackCallback(this, 2))
    }
}
