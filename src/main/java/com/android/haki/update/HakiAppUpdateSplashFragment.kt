/*
 * Shows a short splash made of a Lottie animation and a line of text. onViewCreated starts the
 * update check on the IO dispatcher, creates an app-open ad placement and schedules SplashRunnable
 * one second later on the main thread. The runnable is posted on a fixed delay, so it does not
 * wait for the background check to finish.
 */
package com.android.haki.update

import elnobex.HakiAdManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.update.checkUpdateInBackground
import com.airbnb.lottie.LottieAnimationView
import com.android.haki.ads.base.AdType
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.magicfluids.jaltarex.livewallpaper.R
import databinding.LottieTextBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.analytics2.TagProperty
import tasks.SplashRunnable
import timber.log.Timber

class HakiAppUpdateSplashFragment : Fragment() {
    var updateAvailable: Boolean = false
    var appUpdateManager: AppUpdateManager? = null
    var appUpdateInfo: AppUpdateInfo? = null

    /**
     * Timber tree tagged with the class name through TagProperty.
     */
    val log: Timber.Tree by TagProperty("HakiAppUpdateSplashFragment")

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val inflate = inflater.inflate(R.layout.fragment_haki_app_update_splash, container, false)
        // Id of the first required view that is missing, for the error message.
        var id = R.id.lottieAnimationView
        val lottieAnimationView = ViewBindings.findChildViewById<LottieAnimationView>(inflate, R.id.lottieAnimationView)
        // As in the main fragment, id tracks the view being checked, so the thrown message names
        // the first missing one: lottieAnimationView before textView2.
        if (lottieAnimationView != null) {
            id = R.id.textView2
            val textView2 = ViewBindings.findChildViewById<TextView>(inflate, R.id.textView2)
            if (textView2 != null) {
                // The binding only supplies the root; the fragment keeps no reference to it.
                return LottieTextBinding(inflate as ConstraintLayout, lottieAnimationView, textView2, 1).root
            }
        }

        val name = inflate.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(name))
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        com.bumptech.glide.AdEventHelper.logScreenView("scAppUpdateSplash")
        val activity = getActivity()
        // The check needs an activity, so it is skipped when the fragment is not attached. The
        // rest of the method runs either way.
        if (activity != null) {
            CoroutineScope(Dispatchers.IO).launch { checkUpdateInBackground(this@HakiAppUpdateSplashFragment, activity) }
        }

        val ad = HakiAdManager.createPlacementAd("scAppUpdateSplash_NAVIGATE", AdType.APP_OPEN)
        ad.destroy()

        // Runs SplashRunnable once, 1000 ms after the view is created. It runs on the main looper,
        // so it may touch views.
        Handler(Looper.getMainLooper()).postDelayed(SplashRunnable(ad, this, 15), 1000L)
    }
}
