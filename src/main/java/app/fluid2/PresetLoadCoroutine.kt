/*
 * Updates a preset through the repository, then passes the returned id, narrowed to Int, to
 * callback.
 */
package app.fluid2

import preset.Preset

suspend fun presetLoadCoroutine(viewModel: FluidViewModel, preset: Preset, callback: (Int) -> Unit) {
    val id = viewModel.presetRepository.update(preset).toInt()
    callback(id)
}
