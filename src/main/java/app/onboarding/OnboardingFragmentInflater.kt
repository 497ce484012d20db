/*
 * Builds the binding for one onboarding page. It inflates the page layout, attaches it to parent
 * when asked, and finds the background image and description views by ID. OnboardingFragment
 * supplies it through getBindingInflater, and it has the same three-argument shape as the ad
 * page's inflater.
 */
package app.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jaltarex.livewallpapers.databinding.FragmentOnboardingBinding
import com.magicfluids.jaltarex.livewallpaper.R

object OnboardingFragmentInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboardingBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentOnboardingBinding {
        // The view is inflated against parent for layout params but not attached. It is attached
        // below only when attachToParent is true, which needs a non-null parent.
        val viewRoot = inflater.inflate(R.layout.fragment_onboarding, parent, false).apply {
            // Adding the view by hand keeps viewRoot as the inflated layout. Inflating with attach
            // set to true would return parent instead.
            if (attachToParent) parent!!.addView(this)
        }

        // A missing view throws a NullPointerException that names its resource ID.
        val ivOnboardingBackground = viewRoot.findViewById<ImageView>(R.id.ivOnboardingBackground)
            ?: throw NullPointerException("Missing required view with ID: " + viewRoot.resources.getResourceName(R.id.ivOnboardingBackground))
        val tvOnboardingDescription = viewRoot.findViewById<TextView>(R.id.tvOnboardingDescription)
            ?: throw NullPointerException("Missing required view with ID: " + viewRoot.resources.getResourceName(R.id.tvOnboardingDescription))
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        return FragmentOnboardingBinding(
            viewRoot as ConstraintLayout,
            ivOnboardingBackground,
            tvOnboardingDescription,

            )


    }
}
