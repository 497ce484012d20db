package com.jaltarex.livewallpapers.ui.screen.choose_fluid

import elnobex.AdManager
import elnobex.DebugMenuAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.fragment.app.w0_2
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.quateren.QuateRenAdapter
import app.quateren.QuateRenSpanLookup
import app.quateren.QuateRenViewModel
import quateren.FluidClickHandler
import app.quateren.HiltFragmentBase
import com.android.haki.ads.base.HakiAdView
import databinding.FragmentChooseFluidBinding
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import listeners.ViewClickListener

class QuateRenFragment : HiltFragmentBase<FragmentChooseFluidBinding>() {

    private val viewModel: QuateRenViewModel by viewModels()
    private var adapter: QuateRenAdapter? = null

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun bindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentChooseFluidBinding =
        FragmentChooseFluidBinding::inflate

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        AdManager.logEvent("scChoose")
        // The adapter exists before the preset flow below starts collecting, so the null-safe
        // submitList has a list to receive.
        adapter = QuateRenAdapter(FluidClickHandler(this))
        binding.recycler.adapter = adapter
        binding.recycler.layoutManager =
            GridLayoutManager(activity, 3).apply {
                spanSizeLookup = QuateRenSpanLookup(this@QuateRenFragment, 0)
            }

        binding.back.setOnClickListener(ViewClickListener(this, 9))
        HakiAdView.loadAd(
            binding.adView,
            DebugMenuAction(24),
            3
        )
        HakiAdView.loadAd(
            binding.adBanner,
            DebugMenuAction(25),
            3
        )
        // Collection pauses while the fragment is below STARTED and is cancelled with the view, so
        // submitList never reaches a destroyed view's recycler.
        viewModel.presetsFlow.onEach {
            adapter?.submitList(it)
        }.flowWithLifecycle(lifecycle).launchIn(viewLifecycleOwner.lifecycleScope)
        // Tied to the view lifecycle, so the callback is removed with the view and is not stacked
        // when the view is recreated.
        activity
            ?.onBackPressedDispatcher
            ?.addCallback(viewLifecycleOwner, w0_2(this, 2))
    }
}
