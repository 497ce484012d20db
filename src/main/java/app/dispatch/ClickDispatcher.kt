package app.dispatch

import ads.inline.LambdaDispatcher
import analytics.AnalyticsLogger
import android.view.View
import app.dialog.JobDialog
import app.crash.HakiConfig
import app.onboarding.AdOnboardingFragment
import app.tasks.openPlayStore
import com.android.haki.ads.base.AdType
import com.android.haki.update.HakiAppUpdateMainFragment
import com.jaltarex.livewallpapers.ui.screen.fullscreen.FullscreenFragment
import com.jaltarex.livewallpapers.ui.screen.onboarding.OnboardingActivity
import com.google.firebase.analytics.ParametersBuilder
import com.jaltarex.livewallpapers.databinding.ActivityOnboardingBinding

/**
 * Click listener that runs one of several handlers, chosen by [kind], on [target].
 */
class ClickDispatcher(private val target: Any, private val kind: Int) :
    View.OnClickListener {
    /**
     * kind fixes both the handler and the runtime type of target, so a target whose type does not
     * match its kind throws ClassCastException on click.
     */
    override fun onClick(view: View) {
        when (kind) {
            3 -> {
                val fragment = target as HakiAppUpdateMainFragment
                // The update type is reset before leaving. activity is null-checked on each call,
                // so a detached fragment only resets the setting.
                HakiConfig.instance.appUpdateType = "none"
                fragment.activity?.openPlayStore()
                fragment.activity?.finish()
            }
            8 -> {
                val dialog = target as JobDialog
                // onDismiss runs before dismiss, then the job is cancelled. A null job is skipped.
                dialog.onDismiss()
                dialog.dismiss()
                dialog.job?.cancel(null)
            }
            10 -> {
                val fragment = target as FullscreenFragment
                // With no attached activity, the back click does nothing.
                fragment.activity?.let {
                    com.bumptech.glide.d_2.A(
                        "scFullscreen_Back",
                        AdType.INTERSTITIAL,
                        LambdaDispatcher(fragment, 8),
                        4,
                    )
                }
            }
            11 -> {
                val activity = target as OnboardingActivity
                val current = (activity.binding as ActivityOnboardingBinding).vpOnboarding.currentItem
                // Fails early if the adapter has not been set up yet
                activity.onboardingAdapter
                // Pages 0 to 2 advance the pager by one. From page 3 on, the click takes the
                // interstitial path instead of paging.
                if (current < 3) {
                    AnalyticsLogger.logEvent(
                        "scOnboarding_Next_Click",
                        null,
                        ParametersBuilder().bundle,
                    )
                    (activity.binding as ActivityOnboardingBinding).vpOnboarding.apply {
                        currentItem += 1
                    }
                } else {
                    com.bumptech.glide.d_2.A(
                        "scOnboarding_GetStarted_Click",
                        AdType.INTERSTITIAL,
                        LambdaDispatcher(activity, 10),
                        4,
                    )
                }
            }
            // Paging happens only when the host is an OnboardingActivity. Otherwise the click is
            // ignored.
            12 -> {
                val fragment = target as AdOnboardingFragment
                (fragment.activity as? OnboardingActivity)?.let {
                    AnalyticsLogger.logEvent(
                        "scOnboarding_Next_Click",
                        null,
                        ParametersBuilder().bundle,
                    )
                    (it.binding as ActivityOnboardingBinding).vpOnboarding.apply {
                        currentItem += 1
                    }
                }
            }
            // Kinds 7 and 9 are the jobs of other screens and come with them; the rest served
            // only libraries.
        }
    }
}
