/*
 * Wires up the games screen: on view setup it logs a screen event, gives both ball images a
 * GamesClickListener with its own index but one shared ActionThunk, and adds a back handler tied
 * to the view lifecycle.
 */
package com.jaltarex.livewallpapers.ui.screen.games

import app.tasks.ActionThunk
import analytics.AnalyticsLogger
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui2.BaseBindingFragment
import com.jaltarex.livewallpapers.databinding.GamesBinding
import callbacks.GamesBackCallback
import games.GamesBindingInflater
import games.GamesClickListener

class GamesFragment : BaseBindingFragment<GamesBinding>() {

    override fun initViews(binding: GamesBinding) {
        AnalyticsLogger.logEvent("scGame")

        // One dispatcher serves both click listeners; only the index passed alongside it differs.
        val dispatcher = ActionThunk(this, 3)

        binding.ivColorBall.setOnClickListener(GamesClickListener(0, dispatcher))

        binding.ivFluidBall.setOnClickListener(GamesClickListener(1, dispatcher))

        // Registered against the view, so this callback lives only as long as this fragment's view.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, GamesBackCallback(requireActivity(), 2))
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> GamesBinding = GamesBindingInflater
}
