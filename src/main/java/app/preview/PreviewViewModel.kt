package app.preview

import androidx.lifecycle.ViewModel
import repository.PresetRepository

/** The preview screen's view model; its state members come with that screen. */
class PreviewViewModel(val presetRepository: PresetRepository) : ViewModel()
