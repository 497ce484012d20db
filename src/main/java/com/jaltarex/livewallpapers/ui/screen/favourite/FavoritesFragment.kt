/*
 * Builds the favourites screen once its view exists: it logs a screen event, gives the preset list
 * a PremiumAdapter, wires two tab views to FavoritesClickListener instances told apart only by 0
 * and 1, and feeds each value of viewModel.presets to a FavoritesStateCollector. Everything except
 * the analytics call is bound to the view lifecycle, so a recreated view repeats the whole setup.
 */
package com.jaltarex.livewallpapers.ui.screen.favourite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import analytics.AnalyticsLogger
import app.ui.presets.FavoritesClickListener
import app.ui.presets.FavoritesStateCollector
import app.ui.presets.FavoritesViewModel
import app.ui.presets.HiltBaseFragment
import callbacks.GamesBackCallback
import create.PresetItemHandler
import databinding.FragmentFavoritesBinding
import premium.PremiumAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class FavoritesFragment :
    HiltBaseFragment<FragmentFavoritesBinding>() {

    val viewModel: FavoritesViewModel by viewModels()

    /**
     * Assigned in onViewCreated; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var favoriteAdapter: PremiumAdapter

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentFavoritesBinding =
        FragmentFavoritesBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsLogger.logEvent("sctabFavourite")

        favoriteAdapter = PremiumAdapter(
            PresetItemHandler(this, 1)
        )

        binding.presetList.adapter = favoriteAdapter

        binding.slTablayoutLoveLiveId.setOnClickListener(
            FavoritesClickListener(
                this,
                0
            )
        )

        binding.slTablayoutEditId.setOnClickListener(
            FavoritesClickListener(
                this,
                1
            )
        )

        // flowWithLifecycle collects only while the view is at least STARTED, and launchIn on the
        // view's scope cancels collection when the view is destroyed; the cast lets the collector
        // object be passed to onEach.
        viewModel.presets.onEach(FavoritesStateCollector(this, null) as suspend (Any?) -> Unit)
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        activity?.let {
            // Owned by the view, so it is active only while the tab is shown and goes with its view.
            it.onBackPressedDispatcher.addCallback(viewLifecycleOwner, GamesBackCallback(it, 1))
        }
    }
}
