/*
 * Turns a picked preset into navigation from the created screen to the preset editor, passing the
 * preset's id in the arguments.
 */
package app.created

import androidx.core.os.bundleOf
import com.jaltarex.livewallpapers.ui.screen.created.CreatedFragment
import com.magicfluids.jaltarex.livewallpaper.R
import navutil.FragmentNavigation
import preset.Preset

/** A preset picked in the created screen's themes list (kind 4): opens the preset editor on it. */
class ShowNotificationAction(private val fragment: CreatedFragment, private val kind: Int) : (Preset) -> Unit {
    override fun invoke(preset: Preset) {
        // A null nav controller drops the pick, and the target screen must read the id under the
        // key presetId.
        FragmentNavigation.safeNavController(fragment, R.id.createdFragment)
            ?.navigate(R.id.jaltaRexFragment, bundleOf("presetId" to preset.id))
    }
}
