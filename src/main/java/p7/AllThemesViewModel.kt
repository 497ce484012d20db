package p7

import androidx.lifecycle.ViewModel
import repository.PresetRepository

/** The all-themes screen's view model; its paging members come with that screen. */
class AllThemesViewModel(val presetRepository: PresetRepository) : ViewModel()
