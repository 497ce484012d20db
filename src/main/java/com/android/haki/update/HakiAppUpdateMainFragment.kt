/*
 * Shows the main update screen. onCreateView inflates the layout, checks that five required views
 * exist and keeps three of them in a binding. onViewCreated then fills that binding with the app's
 * own icon and the update text from HakiConfig, and hooks the update button. The binding is set in
 * onCreateView and read with !! in onViewCreated, so the two must run in that order, as the
 * fragment lifecycle does.
 */
package com.android.haki.update

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.magicfluids.jaltarex.livewallpaper.R
import app.crash.HakiConfig
import databinding.FragmentHakiAppUpdateMainBinding
import app.dispatch.ClickDispatcher

class HakiAppUpdateMainFragment : Fragment() {
    private var binding: FragmentHakiAppUpdateMainBinding? = null

    companion object {
        const val DEFAULT: Int = 0
    }

    public override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val inflate = inflater.inflate(R.layout.fragment_haki_app_update_main, container, false)
        // Id of the first required view that is missing, for the error message.
        var id = R.id.ivAppIcon
        val ivAppIcon = ViewBindings.findChildViewById<ImageView>(inflate, R.id.ivAppIcon)
        // Each check moves id to the next view before testing it, so on failure id names the first
        // absent view. For example, with ivAppIcon present and lottieAnimationView missing, the
        // message names lottieAnimationView. The Lottie view and tv_title are required but not
        // stored in the binding.
        if (ivAppIcon != null) {
            id = R.id.lottieAnimationView
            if (ViewBindings.findChildViewById<LottieAnimationView>(inflate, R.id.lottieAnimationView) != null) {
                id = R.id.tv_content
                val tvContent = ViewBindings.findChildViewById<TextView>(inflate, R.id.tv_content)
                if (tvContent != null) {
                    id = R.id.tv_title
                    if (ViewBindings.findChildViewById<TextView>(inflate, R.id.tv_title) != null) {
                        id = R.id.tvUpdate
                        val tvUpdate = ViewBindings.findChildViewById<TextView>(inflate, R.id.tvUpdate)
                        if (tvUpdate != null) {
                            // The layout root must be a ConstraintLayout; any other root type
                            // throws a ClassCastException here.
                            val root = inflate as ConstraintLayout
                            this.binding = FragmentHakiAppUpdateMainBinding(root, ivAppIcon, tvContent, tvUpdate)
                            return root
                        }
                    }
                }
            }
        }
        val name = inflate.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(name))
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Passes the screen name "scAppUpdate" to AdEventHelper.logScreenView each time the view
        // is created.
        com.bumptech.glide.AdEventHelper.logScreenView("scAppUpdate")
        val activity = getActivity()
        // With no attached activity the method returns here, leaving the content text and the
        // click listener unset.
        if (activity != null) {
            // Looks up the icon of this app's own installed package.
            val applicationIcon = activity.getPackageManager().getApplicationIcon(activity.getPackageName())
            val binding = this.binding
            binding!!.ivAppIcon.setImageDrawable(applicationIcon)
        } else return
        this.binding!!.tvContent.setText(HakiConfig.appUpdateContent)
        this.binding!!.tvUpdate.setOnClickListener(ClickDispatcher(this, 3))
    }
}
