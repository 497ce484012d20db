/*
 * Runs small UI actions picked by an integer kind, on a target object fixed at construction and an
 * optional call argument. Ad views use kind 0 to re-lay out their window when attached; other
 * kinds parse JSON, handle the update dialog, navigate between screens, switch language or leave
 * onboarding. Most branches return Unit.
 */
package ads.inline

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.ui.language.revealLanguage
import com.jaltarex.livewallpapers.databinding.ActivityLanguageBinding
import com.jaltarex.livewallpapers.ui.MainActivity
import androidx.navigation.ActionOnlyNavDirections
import com.jaltarex.livewallpapers.ui.screen.choose_fluid.QuateRenFragment
import com.jaltarex.livewallpapers.ui.screen.create.CreateFragment
import com.jaltarex.livewallpapers.ui.screen.favourite.FavoritesFragment
import com.jaltarex.livewallpapers.ui.screen.fullscreen.FullscreenFragment
import com.magicfluids.jaltarex.livewallpaper.R
import navutil.FragmentNavigation
import com.jaltarex.livewallpapers.ui.screen.language.LanguageActivity
import com.jaltarex.livewallpapers.ui.screen.onboarding.OnboardingActivity
import app.util.GsonHolder
import kotlinx.coroutines.launch
import app.update.UpdateDialog
import util.openUpdatePage

/**
 * One Function1 serving many unrelated callbacks. kind picks the branch, and both target and arg
 * are cast to that branch's types, so a mismatched kind and target throws ClassCastException.
 */
class LambdaDispatcher(val target: Any, val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                val view = target as View

                view.rootView?.requestLayout()
                Unit
            }
            1 -> {
                val json = arg as String
                // target only supplies the class; the result is a new object parsed from arg, and
                // target itself is left as it was.
                GsonHolder.GSON.fromJson(json, target::class.java)
            }
            3 -> {
                val updateDialog = target as UpdateDialog
                updateDialog.onComplete()
                val context = updateDialog.context
                context.openUpdatePage()
                updateDialog.dismiss()
                Unit
            }
            5 -> {
                val quateRenFragment = target as QuateRenFragment
                // When safeNavController returns null, nothing is popped and the branch still
                // returns Unit.
                FragmentNavigation.safeNavController(quateRenFragment, R.id.quateRenFragment)?.popBackStack()
                Unit
            }
            6 -> {
                val createFragment = target as CreateFragment
                FragmentNavigation.safeNavController(createFragment, R.id.createFragment)
                    ?.navigate(ActionOnlyNavDirections(R.id.action_createFragment_to_quateRenFragment))
                Unit
            }
            7 -> {
                val favoritesFragment = target as FavoritesFragment
                // Throws when the fragment's activity is null or is not a MainActivity.
                val mainActivity = favoritesFragment.activity as MainActivity
                mainActivity.bottomNavigationView.selectedItemId = R.id.themesFragment
                Unit
            }
            8 -> {
                val fullscreenFragment = target as FullscreenFragment
                FragmentNavigation.safeNavController(fullscreenFragment, R.id.fullscreenFragment)?.popBackStack()
                Unit
            }
            9 -> {
                val languageActivity = target as LanguageActivity
                val code = arg as String
                // The previous reveal job is cancelled first, so at most one launched by this
                // branch is still active.
                languageActivity.languageJob?.cancel(null)
                languageActivity.languageJob = languageActivity.lifecycleScope
                    .launch { revealLanguage(languageActivity) }
                (languageActivity.binding as ActivityLanguageBinding).adsContainer.loadAd()
                // The chosen code is stored only after the ad reload has been started.
                languageActivity.selectedLanguage = code
                Unit
            }
            10 -> {
                val onboardingActivity = target as OnboardingActivity
                val intent = Intent(onboardingActivity, MainActivity::class.java)
                // Onboarding is finished after the start, so Back does not lead back to it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                onboardingActivity.startActivity(intent)
                onboardingActivity.finish()
                Unit
            }
            // Kinds 2, 4 and 11 are the jobs of other screens and come with them; the rest served
            // only libraries.
            else -> Unit
        }
    }
}
