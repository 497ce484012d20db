/*
 * Looks up the preset for a non-null item through the repository.
 */
package app.ui

import preset.Preset

suspend fun pageLoadCoroutine(item: Preset?, binding: CheckBoxBinding) {
    if (item != null)
        binding.presetRepository.getPreset(item.id)
}
