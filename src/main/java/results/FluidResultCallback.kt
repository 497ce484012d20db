package results

import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import timber.log.Timber

/**
 * What the editors do once the system's live-wallpaper screen returns (kind 13: the fluid editor;
 * kind 12: the created screen). [applied] is whether the wallpaper was set.
 */
class FluidResultCallback(private val fragment: Fragment, private val kind: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(applied: Boolean) {
        Timber.d("live wallpaper set: $applied (kind $kind)")
    }
}
