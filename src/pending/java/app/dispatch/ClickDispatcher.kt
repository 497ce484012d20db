/*
 * Routes a click to one of sixteen handlers, picked by the integer kind given at construction,
 * with target carrying the state that handler needs. The same listener serves error screens,
 * clipboard and text-input actions, ad views, dialogs, onboarding paging and ad-gated back
 * navigation, so every branch first casts target to the one type its kind expects. Several
 * branches pass work to AdEventHelper.showAdThen with a LambdaDispatcher that holds the same
 * target under its own kind code. Nothing is stored between clicks, and each call reads the
 * current state of target and its views.
 */
package app.dispatch

import ads.inline.LambdaDispatcher
import analytics.AnalyticsLogger
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.crash.HakiConfig
import app.dialog.JobDialog
import app.dialog.WallpaperDialog
import app.onboarding.AdOnboardingFragment
import app.tasks.openPlayStore
import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity
import clipboard.ActionItem
import clipboard.ColorChangeListener
import com.android.haki.ads.base.AdType
import com.android.haki.update.HakiAppUpdateMainFragment
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.facebook.internal.s0_2
import com.facebook.login.i_2
import com.jaltarex.livewallpapers.ui.screen.choose_fluid.QuateRenFragment
import com.jaltarex.livewallpapers.ui.screen.fullscreen.FullscreenFragment
import com.jaltarex.livewallpapers.ui.screen.onboarding.OnboardingActivity
import com.google.firebase.analytics.ParametersBuilder
import com.magicfluids.jaltarex.livewallpaper.R
import databinding.ActivityOnboardingBinding
import databinding.CheckBoxBinding
import settings.support.DownloadBitmapAction
import textinput.ClearTextAction
import textinput.PasswordToggleAction
import textinput.VersionTouchTarget

// The other screens' kinds of app/dispatch/ClickDispatcher, waiting here for their screens; kinds
// 3 (update), 7 (rating), 8 (unlock dialog), 9 (choose fluid), 10 (fullscreen), 11 and 12 (onboarding) already build in src/main. Merge the two when the screens come.
/**
 * Click listener that runs one of several handlers, chosen by [kind], on [target].
 */
class ClickDispatcher(private val target: Any, private val kind: Int) :
    View.OnClickListener {
    /**
     * kind fixes both the handler and the runtime type of target, so a target whose type does not
     * match its kind throws ClassCastException on click. Any kind outside 0 to 15 falls to the
     * last branch and must be a PasswordToggleAction.
     */
    override fun onClick(view: View) {
        // kind is a private val, so one instance runs the same branch on every click.
        when (kind) {
            // Passes the error activity and the clicked view to the static j. Nothing else is read
            // here.
            0 -> DefaultErrorActivity.j(target as DefaultErrorActivity, view)
            1 -> (target as ActionItem).action()
            2 -> {
                val listener = target as ColorChangeListener
                // When value is null, defaultValue is passed instead. For example, with value
                // unset, onChange receives defaultValue itself.
                listener.onChange(listener.value ?: listener.defaultValue)
            }
            3 -> {
                val fragment = target as HakiAppUpdateMainFragment
                // The update type is reset before leaving. activity is null-checked on each call,
                // so a detached fragment only resets the setting.
                HakiConfig.appUpdateType = "none"
                // The store is opened before finish, so the launch happens while the activity is
                // still running.
                fragment.activity?.openPlayStore()
                fragment.activity?.finish()
            }
            // Passes the native ad and the clicked view to the static b of MaxNativeAdView.
            4 -> MaxNativeAdView.b(target as MaxNativeAd, view)
            5 -> {
                // The kind 5 and kind 6 branches each make one no-argument call on their cast
                // target and read nothing else.
                val accessToken = target as s0_2
                accessToken.cancel()
            }
            6 -> {
                val tag = target as i_2
                tag.f()
            }
            7 -> {
                val dialog = target as WallpaperDialog
                // The dialog is dismissed first, but its binding and payload are still read
                // afterwards.
                dialog.dismiss()
                // The rating bar and the feedback field are both read from this binding, so any
                // other binding type throws here.
                val binding = dialog.binding as CheckBoxBinding
                // Rating bands: 0 does nothing, anything below 5 (for example 3.5) sends feedback
                // by mail, and exactly 5 opens the store page.
                if (binding.ratingBar.rating == 0f) {
                    // A rating of exactly 0 leaves the dialog dismissed and does nothing more.
                    Unit
                } else if (binding.ratingBar.rating < 5f) {
                    // A null payload or a fragment with no context makes this branch do nothing.
                    val action = dialog.payload as DownloadBitmapAction?
                    if (action != null) {
                        // The feedback text is read from the input field at click time and goes
                        // after the marker line in the body.
                        val commentText = (dialog.binding as CheckBoxBinding)
                            .feedbackInput.text.toString()
                        action.fragment.context?.let { context ->
                            val intent = Intent(Intent.ACTION_SENDTO)
                            // ACTION_SENDTO with a bare "mailto:" limits the chooser to email
                            // apps. The recipient travels in EXTRA_EMAIL.
                            intent.data = Uri.parse("mailto:")
                            // The recipient is a one-element array, as EXTRA_EMAIL expects a
                            // string array.
                            intent.putExtra(
                                Intent.EXTRA_EMAIL, arrayOf("support@feedback.example"),
                            )
                            // The subject embeds the app_name string resource. For example, an
                            // app_name of X gives "Feedback to X".
                            intent.putExtra(
                                Intent.EXTRA_SUBJECT,
                                "Feedback to ${context.getString(R.string.app_name)}",
                            )
                            // The marker line separates the device details from the user's
                            // comment, which is appended after it.
                            val marker = "===================================="
                            intent.putExtra(
                                Intent.EXTRA_TEXT,
                                StringBuffer("Extra Info:\n").apply {
                                    append("Model: ${Build.MODEL}\n")
                                    // The size comes from the system Resources rather than the
                                    // activity's, and is printed as width x height in pixels, for
                                    // example 1080x2400.
                                    append("Screen size: ${Resources.getSystem().displayMetrics.widthPixels}x${Resources.getSystem().displayMetrics.heightPixels}\n")
                                    append("Screen density: ${Resources.getSystem().displayMetrics.density}\n")
                                    // ActivityManager is used only to fill MemoryInfo, because
                                    // getMemoryInfo writes into the object passed to it.
                                    val activityManager =
                                        context.getSystemService(Context.ACTIVITY_SERVICE) as android.app.ActivityManager
                                    val memoryInfo = android.app.ActivityManager.MemoryInfo()
                                    activityManager.getMemoryInfo(memoryInfo)
                                    // Bytes become GiB by dividing by 1024³. For example,
                                    // 4_294_967_296 bytes prints "4.00". format uses the default
                                    // locale, so the decimal separator may be a comma.
                                    append("Total MEM: ${"%.2f".format(memoryInfo.totalMem / 1_073_741_824.0)}GB\n")
                                    // availMem is converted exactly like totalMem. For example,
                                    // 2_147_483_648 bytes prints "2.00".
                                    append("Free MEM: ${"%.2f".format(memoryInfo.availMem / 1_073_741_824.0)}GB\n")
                                    append("$marker\n")
                                }.append(commentText).toString(),
                            )
                            // Wrapping the intent in a chooser shows the title "Send feedback" and
                            // lets the user pick a matching app on each click.
                            context.startActivity(Intent.createChooser(intent, "Send feedback"))
                        }
                    }
                } else {
                    // Every rating that is not below 5 reaches this branch, and it needs the same
                    // non-null payload as the mail branch.
                    val action = dialog.payload as DownloadBitmapAction?
                    if (action != null) {
                        // The store page is built from the running app's packageName, so the link
                        // follows the package id of the build.
                        action.fragment.context?.let { context ->
                            context.startActivity(Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse(
                                    "https://play.google.com/store/apps/details?id=" +
                                        context.packageName,
                                )))
                        }
                    }
                }
            }
            8 -> {
                val dialog = target as JobDialog
                // onDismiss runs before dismiss, then the job is cancelled. A null job is skipped.
                dialog.onDismiss()
                dialog.dismiss()
                // cancel is given a null cause.
                dialog.job?.cancel(null)
            }
            9 -> {
                val fragment = target as QuateRenFragment
                // The back click from this screen goes through showAdThen with an interstitial
                // type, this event name and a LambdaDispatcher of kind 5 over the same fragment.
                com.bumptech.glide.AdEventHelper.showAdThen(
                    "scChoose_Back",
                    AdType.INTERSTITIAL,
                    LambdaDispatcher(fragment, 5),
                    4,
                )
            }
            10 -> {
                val fragment = target as FullscreenFragment
                // With no attached activity, the back click does nothing.
                fragment.activity?.let {
                    // Same pattern as kind 9, but with a LambdaDispatcher of kind 8 over the
                    // fragment.
                    com.bumptech.glide.AdEventHelper.showAdThen(
                        "scFullscreen_Back",
                        AdType.INTERSTITIAL,
                        LambdaDispatcher(fragment, 8),
                        4,
                    )
                }
            }
            11 -> {
                val activity = target as OnboardingActivity
                // The page is read once before branching, so the test below uses the position the
                // pager had when the click arrived.
                val current = (activity.binding as ActivityOnboardingBinding).viewPager.currentItem
                // Fails early if the adapter has not been set up yet
                activity.onboardingAdapter
                // Pages 0 to 2 advance the pager by one. From page 3 on, the click takes the
                // interstitial path instead of paging.
                if (current < 3) {
                    // Logs a Next event with a null second argument and the bundle of a fresh
                    // ParametersBuilder, before the pager moves.
                    AnalyticsLogger.logEvent(
                        "scOnboarding_Next_Click",
                        null,
                        ParametersBuilder().bundle,
                    )
                    (activity.binding as ActivityOnboardingBinding).viewPager.apply {
                        // For example, from page 2 this sets page 3, and the next click then takes
                        // the else branch.
                        currentItem += 1
                    }
                } else {
                    // The get-started path passes a LambdaDispatcher of kind 10 over the activity.
                    com.bumptech.glide.AdEventHelper.showAdThen(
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
                    (it.binding as ActivityOnboardingBinding).viewPager.apply {
                        // Unlike kind 11, the current page is not compared with 3 before moving
                        // on.
                        currentItem += 1
                    }
                }
            }
            13 -> {
                val dialog = target as com.google.android.material.datepicker.l_2<*>
                dialog.d()
                throw NullPointerException()
            }
            14 -> {
                // When editText is null, the click does nothing.
                with(target as ClearTextAction) {
                    editText?.apply {
                        // After clearing, the end icon is refreshed to match the now-empty field.
                        text?.clear()
                        updateEndIcon()
                    }
                }
            }
            // The whole click is handled by handleClick on the target.
            15 -> (target as VersionTouchTarget).handleClick()
            else -> {
                // As in kind 14, a null editText makes the click do nothing.
                with(target as PasswordToggleAction) {
                    editText?.apply {
                        // The selection end is saved because swapping transformationMethod can
                        // move the cursor. A negative value means there is no selection, so
                        // nothing is restored.
                        val currentSelection = selectionEnd
                        // This toggles the field: masked text becomes plain (null), and anything
                        // else becomes masked.
                        transformationMethod = if (editText?.transformationMethod is
                                PasswordTransformationMethod
                        ) {
                            null
                        } else {
                            PasswordTransformationMethod.getInstance()
                        }
                        if (currentSelection >= 0) {
                            setSelection(currentSelection)
                        }

                        // updateEndIcon runs after the transformation changes, so the icon matches
                        // the new masked or plain state.
                        updateEndIcon()
                    }
                }
            }
        }
    }
}
