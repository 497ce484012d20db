package callbacks

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.fluid2.presetLoadCoroutine
import com.jaltarex.livewallpapers.ui.screen.fluid.FluidFragment
import kotlinx.coroutines.launch
import preset.Preset

/**
 * Stores a captured custom preset, on the UI thread the capture hands it to. Kind 24 (fluid
 * editor): inserts it and hands its new id to [next]; kind 25 (preset editor): inserts it, then
 * runs [next].
 */
class FragmentRunnable(
    private val fragment: Fragment,
    private val preset: Preset,
    private val next: Any,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            24 -> (fragment as FluidFragment).let { f ->
                @Suppress("UNCHECKED_CAST")
                val callback = next as (Any?) -> Any?
                f.lifecycleScope.launch { presetLoadCoroutine(f.viewModel, preset) { id -> callback(id) } }
            }
        }
    }
}
