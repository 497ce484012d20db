package com.jaltarex.livewallpapers.ui.screen.favourite

import android.os.Bundle
import android.view.View
import elnobex.HakiAdManager
import app.ui.presets.FavoritesClickListener
import app.ui.presets.FavoritesStartupCoroutine
import app.ui.presets.FavoritesStateCollector
import app.ui.presets.FavoritesViewModel
import app.ui.presets.HiltBaseFragment
import callbacks.FavoritesBackCallback
import callbacks.FavoritesItemHandler
import databinding.FragmentFavoritesBinding
import premium.PremiumAdapter
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Favourites screen: a list backed by PremiumAdapter, plus two buttons that share one listener
 * type, told apart by 0 and 1.
 */
class FavoritesFragment :
    HiltBaseFragment<FragmentFavoritesBinding>() {

    private val viewModel: FavoritesViewModel by viewModels()

    private lateinit var favoriteAdapter: PremiumAdapter

    override fun createBindingInflater() = FragmentFavoritesBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        HakiAdManager.logEvent("sctabFavourite")

        lifecycleScope.launch(block = FavoritesStartupCoroutine(this))

        // Created again with every view; reading favoriteAdapter before this line throws, since it
        // is lateinit.
        favoriteAdapter = PremiumAdapter(
            FavoritesItemHandler(this, 1)
        )

        binding.slTablayoutRvId.adapter = favoriteAdapter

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

        // flowWithLifecycle pauses collection while the view is below STARTED and resumes it
        // after. launchIn on the view's scope cancels it when the view is destroyed, so each view
        // gets its own collector.
        viewModel.presets.onEach(FavoritesStateCollector(this))
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)

        activity?.let {
            // Owned by the activity, not viewLifecycleOwner, so it stays registered until the
            // activity is destroyed.
            it.onBackPressedDispatcher.addCallback(it, FavoritesBackCallback(it, 1))
        }
    }
}
