/*
 * Inflates the onboarding activity layout without a parent and builds its binding by finding each
 * required child by ID. If any of these views is missing, a NullPointerException naming the
 * resource is thrown, so a layout edit that drops or renames one of them fails here and not later.
 */
package app.onboarding

import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.android.haki.ads.base.HakiAdView
import com.jaltarex.livewallpapers.databinding.ActivityOnboardingBinding
import com.magicfluids.jaltarex.livewallpaper.R
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator

object ActivityOnboardingInflater : (LayoutInflater) -> ActivityOnboardingBinding {
    override fun invoke(inflater: LayoutInflater): ActivityOnboardingBinding {
        // A null parent means the root gets no layout params from a container, and it is not
        // attached to anything here.
        val viewRoot = inflater.inflate(R.layout.activity_onboarding, null, false)

        val adsContainer = viewRoot.findViewById<HakiAdView>(R.id.adsContainer)
            ?: throw NullPointerException("Missing required view with ID: " + viewRoot.resources.getResourceName(R.id.adsContainer))
        val clNext = viewRoot.findViewById<ConstraintLayout>(R.id.clNext)
            ?: throw NullPointerException("Missing required view with ID: " + viewRoot.resources.getResourceName(R.id.clNext))
        val indicator = viewRoot.findViewById<DotsIndicator>(R.id.indicator)
            ?: throw NullPointerException("Missing required view with ID: " + viewRoot.resources.getResourceName(R.id.indicator))
        val tvNext = viewRoot.findViewById<TextView>(R.id.tvNext)
            ?: throw NullPointerException("Missing required view with ID: " + viewRoot.resources.getResourceName(R.id.tvNext))
        val vpOnboarding = viewRoot.findViewById<ViewPager2>(R.id.vpOnboarding)
            ?: throw NullPointerException("Missing required view with ID: " + viewRoot.resources.getResourceName(R.id.vpOnboarding))
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        // The child views are passed in the order the binding's constructor expects.
        return ActivityOnboardingBinding(
            viewRoot as ConstraintLayout,
            adsContainer,
            clNext,
            indicator,
            tvNext,
            vpOnboarding,

            )

    }


}
