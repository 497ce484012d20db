/*
 * Wraps a target object and an integer kind as a no-argument function whose invoke picks one
 * action by kind: finding a navigation controller, showing a toast, putting a preview click behind
 * a rewarded ad, or adapting an array or iterable. A kind without a branch returns the target
 * unchanged. Each branch casts the target, so a target of the wrong type throws
 * ClassCastException.
 */
package app.tasks

import android.widget.Toast
import app.preview.PreviewClickHandler
import com.android.haki.ads.base.AdType
import com.bumptech.glide.AdEventHelper
import com.jaltarex.livewallpapers.ui.screen.preview.PreviewFragment
import androidx.navigation.fragment.NavHostFragment
import com.android.haki.update.HakiAppUpdateActivity
import com.jaltarex.livewallpapers.ui.screen.games.GamesFragment
import com.magicfluids.jaltarex.livewallpaper.R

class ActionThunk(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            2 -> {
                val activity = this.target as HakiAppUpdateActivity
                // The cast fails if the container fragment is missing or is not a NavHostFragment.
                val navHostFragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_container) as NavHostFragment
                return navHostFragment.navController
            }
            3 -> {
                val fragment = this.target as GamesFragment
                Toast.makeText(fragment.context, "Coming soon", Toast.LENGTH_SHORT).show()
                return Unit
            }
            4 -> {
                val fragment = this.target as PreviewFragment
                AdEventHelper.showAdThen("scPreview_Item_Vip_Click", AdType.REWARDED, PreviewClickHandler(fragment, 5), 4)
                return Unit
            }
            // Kinds 0 and 1 served only WorkManager.
            5 -> {
                // asList gives a fixed-size list backed by the array, so a write through either
                // one shows in both.
                val array = this.target as Array<Any?>
                return array.asList()
            }
            6 -> {
                val iterable = this.target as Iterable<*>
                return iterable.iterator()
            }
            else -> {
                return this.target
            }
        }
    }
}
