package app.themes

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui2.AdItemType
import app.ui2.AdPlaceholder
import app.ui2.BaseAdModel
import app.billing.Entitlements
import com.magicfluids.jaltarex.livewallpaper.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import preset.Preset
import preset.PresetType
import repository.PresetRepository

class ThemesViewModel(
    internal val presetRepository: PresetRepository
): ViewModel() {
    /**
     * Holds the unfiltered repository list. buildItems reads it, so it must be updated before
     * filterState.
     */
    private val presetsState = MutableStateFlow<List<Preset>>(emptyList())
    internal val filterState = MutableStateFlow(UiState())
    val uiState = filterState.asStateFlow()

    /** The unlocked ids and premium state the shown locks were built from. */
    private var lockedFor: Pair<Set<String>, Boolean>? = null
    private fun lockState() = Entitlements.unlockedIds to Entitlements.isSubscribed()

    /** Emits, each time it is collected, whether the locks changed since the list was built. */
    val refreshTrigger = flow { emit(lockedFor != null && lockedFor != lockState()) }

    /** Rebuilds the list of the current filter, with the locks as they are now. */
    fun reloadData() = filterState.update { it.copy(presets = buildItems(it.typePreset)) }

    /* State UI */
    data class UiState(
        val typePreset: PresetType = PresetType.ALL,
        val presets: List<BaseAdModel<WallpaperItem>> = emptyList(),
        val isBilling: Boolean = false
    )

    init {
        viewModelScope.launch {
            presetRepository.presets().collect { presets ->
                presetsState.update { presets }

                // Every repository emission rebuilds the list for the current filter, which also
                // reshuffles it.
                filterState.update { filter ->
                    val filteredState = buildItems(filter.typePreset)
                    filter.copy(presets = filteredState)
                }
            }
        }
    }

    /**
     * Ads go before the data items at indexes 3, 15, 27 and so on. For example, 20 presets give 2
     * ads and 22 entries, and fewer than 4 presets give no ad.
     */
    fun buildItems(type: PresetType): ArrayList<BaseAdModel<WallpaperItem>> {
        /* Create new list with advertisements */
        val newItems = arrayListOf<BaseAdModel<WallpaperItem>>()
        lockedFor = lockState()

        val presets = when (type) {
            PresetType.ALL -> presetsState.value
            else -> presetsState.value.filter { it.typePreset == type }
        }

        val shuffleList = presets.map { preset ->
            BaseAdModel(
                AdItemType.DATA,
                WallpaperItem(
                    preset,
                    Entitlements.isLocked(preset)
                )
            )
        }.toMutableList()
        // Each call produces a new random order.
        shuffleList.shuffle()

        for (item in shuffleList) {

            /* Calculate the real position of the element (without advertisements) */
            val itemPosition = newItems.size - newItems.count { it.isAd() }

            /* Insert an ad before the 4th item, then every 12 items after that */
            if (itemPosition == 3 || (itemPosition > 12 &&
                            (itemPosition - 3) % 12 == 0)) {
                if (itemPosition == 3)
                    newItems.add(AdPlaceholder.create(R.layout.haki_native_rectangle_001, "scTheme_Inline_Small"))
                else
                    newItems.add(AdPlaceholder.create(R.layout.haki_native_rectangle_001, "scTheme_Inline_Small"))
            }
            newItems.add(item)
        }

        return newItems
    }


}
