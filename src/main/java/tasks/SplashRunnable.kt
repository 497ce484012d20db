/*
 * Runs some time after the splash starts, so the fragment may already be gone; isAdded guards the
 * navigation, so a splash removed before run fires goes nowhere and nothing fails.
 */
package tasks

import ads.inline.AdProvider
import androidx.navigation.fragment.NavHostFragment
import com.android.haki.update.HakiAppUpdateSplashFragment
import com.magicfluids.jaltarex.livewallpaper.R

/**
 * Leaves the update splash for the update screen once the splash has shown for a second.
 */
class SplashRunnable(private val ad: AdProvider, private val fragment: HakiAppUpdateSplashFragment, private val kind: Int) : Runnable {
    override fun run() {
        if (fragment.isAdded) NavHostFragment.findNavController(fragment).navigate(R.id.action_hakiAppUpdateSplash_to_hakiAppUpdateMain)
    }
}
