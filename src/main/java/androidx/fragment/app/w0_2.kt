package androidx.fragment.app

import androidx.activity.OnBackPressedCallback
import app.fluid2.FluidClickListener
import com.jaltarex.livewallpapers.ui.screen.fluid.FluidFragment

/**
 * The system back of the screens that register it: each does what its own back button does.
 * Kind 4: the fluid editor.
 */
class w0_2(private val fragment: Fragment, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            4 -> FluidClickListener(fragment as FluidFragment, 0).onClick(null)
        }
    }
}
