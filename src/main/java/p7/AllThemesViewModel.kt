/*
 * Keeps the preset list it reads once at start-up and publishes a window over it, which the paging
 * calls slide by one preset.
 */
package p7

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import preset.Preset
import repository.PresetRepository

/**
 * The all-themes screen's pages: [PAGE_SIZE] presets from the current index, null until the
 * presets are read. The previous and next pages start one preset earlier or later.
 */
class AllThemesViewModel(val presetRepository: PresetRepository) : ViewModel() {
    private val page = MutableStateFlow<List<Preset>?>(null)
    private var presets = emptyList<Preset>()
    private var index = 0

    init {
        viewModelScope.launch {
            presets = presetRepository.getPresets()
            showPage(0)
        }
    }

    fun flow(): StateFlow<List<Preset>?> = page

    /**
     * Paging before the read finishes emits an empty list, not null.
     */
    fun loadPrevPage() = showPage(index - 1)

    fun loadNextPage() = showPage(index + 1)

    /** The page at [start], kept within the list so that a page is full when the list allows. */
    private fun showPage(start: Int) {
        // For example, with 5 presets the start is kept in 0..2, so loadNextPage at index 2 emits
        // presets 2 to 4 again. With 2 presets the start stays 0 and the page holds both.
        index = start.coerceIn(0, maxOf(0, presets.size - PAGE_SIZE))
        page.value = presets.drop(index).take(PAGE_SIZE)
    }

    companion object {
        const val PAGE_SIZE = 3
    }
}
