package com.jaltarex.livewallpapers.ui.screen.themes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager

import com.jaltarex.livewallpapers.databinding.FragmentThemesBinding

import com.bumptech.glide.Glide

import app.themes.BaseHiltFragment
import app.themes.ThemesBindingInflater
import app.themes.ThemesClickListener
import app.themes.ThemesFragmentHolder
import app.themes.ThemesPremiumCallback
import app.themes.ThemesViewModel
import app.themes.WallpaperAdapter
import app.themes.collectThemesState
import app.themes.updateAppNameGradient

import app.language.LanguageRegistry

import prefs.AppPrefs

import app.quateren.QuateRenSpanLookup

import app.ui.language.ThemesTabAdapter

import preset.PresetType

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

class ThemesFragment : BaseHiltFragment<FragmentThemesBinding>() {

    val viewModel: ThemesViewModel by viewModels()

    lateinit var adapter: WallpaperAdapter
    lateinit var tabAdapter: ThemesTabAdapter

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentThemesBinding =
        ThemesBindingInflater

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /** Title gradient animation */
        lifecycleScope.launch {
            updateAppNameGradient()
        }

        /** Prepare Recycler */
        adapter = WallpaperAdapter(
            requireActivity(),
            ThemesFragmentHolder(this)
        )

        /** Setup GridLayoutManager */
        val layoutManager = GridLayoutManager(activity, 3).apply {
            // The grid has three columns, and the span lookup decides how many columns each item
            // takes.
            spanSizeLookup = QuateRenSpanLookup(this@ThemesFragment, 1)
        }

        /** State Tab Flow */
        // Creates the view model before the tabs are built
        viewModel
        // This order is the order the tabs appear in.
        val tabsTitle = listOf(
            PresetType.ALL,
            PresetType.TRENDING,
            PresetType.NEW,
            PresetType.FEATURE,
            PresetType.VIP
        )

        tabAdapter = ThemesTabAdapter(tabsTitle, ThemesPremiumCallback(this, 0))

        /** Setup RecyclerViews */
        binding.rvWallpaper.layoutManager = layoutManager
        // The adapter is attached empty and is filled by the presets collector below.
        binding.rvWallpaper.adapter = adapter
        binding.rvWallpaperTab.adapter = tabAdapter

        // Show the flag of the selected language, falling back to the first one
        val language = LanguageRegistry.languages
            .find { it.locale == AppPrefs.languageCode }
            ?: LanguageRegistry.languages[0]
        // Glide ties the load to this fragment's lifecycle. An empty language registry would
        // already have thrown on the index above.
        Glide.with(this).load(language.flagResId).into(binding.ivLanguageFlag)

        binding.clLanguage.setOnClickListener(ThemesClickListener(this, 1))

        /** Collect view model state */
        viewLifecycleOwner.lifecycleScope.launch {
            // The collectors run only while the fragment is at least STARTED. They are cancelled on
            // stop and restarted on start, so each flow is collected again after returning; the
            // view's scope ends them with the view, so a new view does not add a second set.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Only a true value triggers a reload, and false values are ignored.
                    viewModel.refreshTrigger.collect { isRefresh ->
                        if (isRefresh) {
                            viewModel.reloadData()
                        }
                    }
                }
                collectThemesState()
            }
        }

        /** Setup Premium Btn */
        binding.ivPremium.setOnClickListener(ThemesClickListener(this, 0))

        binding.ivMenu.setOnClickListener(ThemesClickListener(this, 2))

        /** Setup Custom BackPressed Logic */
        activity?.let { hostActivity ->
            hostActivity.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
                // Owned by the view, so it is active only while the themes screen is shown and goes
                // with its view. Back here closes every activity of the task affinity.
                hostActivity.finishAffinity()
            }
        }
    }

    /** Shows a state of the view model: the selected tab and its list (presets and ad slots). */
    fun renderThemesState(state: ThemesViewModel.UiState) {
        tabAdapter.update(state.typePreset)
        adapter.differ.submitList(state.presets)
    }
}
