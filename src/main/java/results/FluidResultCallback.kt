/*
 * Reacts to the Boolean result of the live-wallpaper request: true moves the fragment's navigation
 * to the success destination, while false leaves the current screen showing.
 */
package results

import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.magicfluids.jaltarex.livewallpaper.R

/**
 * What the editors do once the system's live-wallpaper screen returns (kind 13: the fluid editor;
 * kind 12: the created screen): when the wallpaper was set, they go on to the success screen.
 */
class FluidResultCallback(private val fragment: Fragment, private val kind: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(applied: Boolean) {
        if (applied) {
            // findNavController throws when the fragment is not inside a navigation host.
            NavHostFragment.findNavController(fragment).navigate(R.id.successFragment)
        }
    }
}
