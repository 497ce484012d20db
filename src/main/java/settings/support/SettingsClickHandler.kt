/*
 * Dispatches a settings-row tap, chosen by an integer action code, when invoked with an AdSession;
 * the session itself is not read. The codes open the language screen, the policy page, the themes
 * screen or a wallpaper dialog, run premium handling, or share the app. Navigation goes through a
 * nav controller looked up against settingsFragment and is skipped when that controller is null.
 */
package settings.support

import android.content.Intent
import android.net.Uri
import ads.inline.AdSession
import app.dialog.WallpaperDialog
import app.tasks.shareApp
import app.tasks.showToast
import androidx.navigation.ActionOnlyNavDirections
import com.jaltarex.livewallpapers.ui.screen.language.LanguageActivity
import com.jaltarex.livewallpapers.ui.screen.settings.SettingsFragment
import com.magicfluids.jaltarex.livewallpaper.R
import navutil.FragmentNavigation
import premium.PremiumManager

/** Handles a tap on a settings row; [action] tells which row was tapped. */
class SettingsClickHandler(@JvmField val fragment: SettingsFragment, @JvmField val action: Int) :
    Function1<AdSession, Unit> {
    override fun invoke(session: AdSession) {
        // Codes: 0 language, 1 policy link, 2 themes, 3 dialog, 4 premium; any other value, such
        // as 5 or -1, shares the app.
        when (action) {
            0 -> {
                fragment.startActivity(Intent(fragment.context, LanguageActivity::class.java))
            }

            2 -> {
                FragmentNavigation.safeNavController(fragment, R.id.settingsFragment)?.navigate(
                    ActionOnlyNavDirections(R.id.action_settingsFragment_to_themesFragment)
                )
            }

            1 -> {
                fragment.context?.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://www.publisher.example/posts/policy")
                    )
                )
            }

            3 -> {
                fragment.context?.let {
                    WallpaperDialog(it).apply {
                        ctx = DownloadBitmapAction(fragment)
                        show()
                    }
                }
            }

            4 -> {
                // Premium users get a toast and stay on this screen, while others navigate to the
                // premium screen; with no context, the early return ends the call.
                if (PremiumManager.isPremium()) {
                    fragment.context?.let {
                        it.showToast(fragment.getString(R.string.txt_premium_member_title))
                    } ?: return
                } else {
                    FragmentNavigation.safeNavController(fragment, R.id.settingsFragment)
                        ?.navigate(R.id.premiumFragment, null, null)
                }
            }

            else -> {
                fragment.context?.let { it.shareApp() }
            }
        }
    }
}
