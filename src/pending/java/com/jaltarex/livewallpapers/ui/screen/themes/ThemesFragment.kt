package com.jaltarex.livewallpapers.ui.screen.themes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager

import c7.FragmentThemesBinding

import com.bumptech.glide.Glide
import com.jaltarex.livewallpapers.R

import app.themes.BaseHiltFragment
import app.themes.ThemesClickListener
import app.themes.ThemesFragmentHolder
import app.themes.ThemesPremiumCallback
import app.themes.ThemesViewModel
import app.themes.WallpaperAdapter

import app.language.LanguageRegistry

import i7.AppSettings

import app.quateren.QuateRenSpanLookup

import app.ui.language.ThemesTabAdapter

import preset.PresetType

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ThemesFragment : BaseHiltFragment<FragmentThemesBinding>() {

    val viewModel: ThemesViewModel by viewModels()

    lateinit var adapter: WallpaperAdapter
    lateinit var tabAdapter: ThemesTabAdapter

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> FragmentThemesBinding
        get() = FragmentThemesBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /** Title gradient animation */
        lifecycleScope.launch {
            resources.getStringArray(R.array.app_name_gradient_levels).forEach { level ->
                val gradient = when (level) {
                    "level_1" -> R.drawable.gradient_level_1
                    "level_2" -> R.drawable.gradient_level_2
                    "level_3" -> R.drawable.gradient_level_3
                    "level_4" -> R.drawable.gradient_level_4
                    "level_5" -> R.drawable.gradient_level_5
                    else -> R.drawable.gradient_level_1
                }

                withContext(Dispatchers.Main) {
                    binding.tvScFmTitle.background =
                        ContextCompat.getDrawable(requireContext(), gradient)
                }

                delay(1000L)
            }
        }

        /** Prepare Recycler */
        adapter = WallpaperAdapter(
            context = activity,
            onItemClick = ThemesFragmentHolder(this)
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
        binding.rvThemes.layoutManager = layoutManager
        // The adapter is attached empty and is filled by the presets collector below.
        binding.rvThemes.adapter = adapter
        binding.rvThemesTabs.adapter = tabAdapter

        // Show the flag of the selected language, falling back to the first one
        val language = LanguageRegistry.languages
            .find { it.locale == AppSettings.selectedLanguageCode }
            ?: LanguageRegistry.languages[0]
        // Glide ties the load to this fragment's lifecycle. An empty language registry would
        // already have thrown on the index above.
        Glide.with(this).load(language.flagResId).into(binding.ivLanguageFlag)

        binding.ivLanguageSelector.setOnClickListener(ThemesClickListener(this, 0))

        /** Collect view model state */
        lifecycleScope.launch {
            // The three collectors run only while the fragment is at least STARTED. They are
            // cancelled on stop and restarted on start, so each flow is collected again after
            // returning.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Only a true value triggers a reload, and false values are ignored.
                    viewModel.refreshTrigger.collect { isRefresh ->
                        if (isRefresh) {
                            viewModel.reloadData()
                        }
                    }
                }

                launch {
                    viewModel.stateLayout.collect { state ->
                        if (state) {
                            // The tab selection is refreshed from the view model's current filter
                            // only when the layout state emits true.
                            tabAdapter.update(state = viewModel.filter)
                        }
                    }
                }

                launch {
                    viewModel.presets.collect { state ->
                        state?.onSuccess {
                            // Null and failed results leave the list unchanged. A successful
                            // result is filtered before it is submitted.
                            adapter.submitList(viewModel.getFilteredPresets(it))
                        }
                    }
                }
            }
        }

        /** Setup Premium Btn */
        binding.ivPremiumBtn.setOnClickListener(ThemesClickListener(this, 1))

        binding.btnSettings.setOnClickListener(ThemesClickListener(this, 2))

        /** Setup Custom BackPressed Logic */
        activity?.let { hostActivity ->
            hostActivity.onBackPressedDispatcher?.addCallback(hostActivity) {
                // The owner is the activity, not the fragment view, so this callback outlives the
                // view. Back then closes every activity of the task affinity.
                hostActivity.finishAffinity()
            }
        }
    }
}
