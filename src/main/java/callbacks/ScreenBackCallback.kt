/*
 * Routes system back to the click handler that a screen's own back button uses, chosen by kind.
 * The callback is created enabled, so it takes every back press while it is registered. Each press
 * builds a fresh listener and calls onClick once. The fragment must be the class its kind expects,
 * or the cast throws ClassCastException, and any other kind does nothing.
 */
package callbacks

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import app.dispatch.ClickDispatcher
import app.fluid2.FluidClickListener
import com.jaltarex.livewallpapers.ui.screen.choose_fluid.QuateRenFragment
import com.jaltarex.livewallpapers.ui.screen.created.CreatedFragment
import created.CreatedClickListener
import app.wallpaper.ui.FluidButtonClickListener
import com.jaltarex.livewallpapers.ui.screen.wallpaper.JaltaRexFragment
import com.jaltarex.livewallpapers.ui.screen.fluid.FluidFragment

/**
 * The system back of the screens that register it: each does what its own back button does.
 * Kind 2: the fluid chooser; 3: the created screen; 4: the fluid editor; 8: the preset editor.
 */
class ScreenBackCallback(private val fragment: Fragment, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            // Only this kind passes the fragment's view, so requireView throws
            // IllegalStateException if back arrives while the fragment has no view.
            2 -> ClickDispatcher(fragment as QuateRenFragment, 9).onClick(fragment.requireView())
            3 -> CreatedClickListener(fragment as CreatedFragment, 0).onClick(null)
            4 -> FluidClickListener(fragment as FluidFragment, 0).onClick(null)
            8 -> FluidButtonClickListener(fragment as JaltaRexFragment, 0).onClick(null)
        }
    }
}
