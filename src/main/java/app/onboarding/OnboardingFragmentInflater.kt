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
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FragmentOnboardingBinding {
        // The view is inflated against p2 for layout params but not attached. It is attached below
        // only when p3 is true, which needs a non-null p2.
        val viewRoot = p1.inflate(R.layout.fragment_onboarding, p2, false).apply {
            if (p3) p2!!.addView(this)
        }

        // Both views are required. A missing one throws with its resource name.
        val ivOnboardingBackground = viewRoot.findViewById<ImageView>(R.id.ivOnboardingBackground)
            ?: throw NullPointerException("Missing required view with ID: " + viewRoot.resources.getResourceName(R.id.ivOnboardingBackground))
        val tvOnboardingDescription = viewRoot.findViewById<TextView>(R.id.tvOnboardingDescription)
            ?: throw NullPointerException("Missing required view with ID: " + viewRoot.resources.getResourceName(R.id.tvOnboardingDescription))
        // The layout root must be a ConstraintLayout, or this cast throws.
        return FragmentOnboardingBinding(
            viewRoot as ConstraintLayout,
            ivOnboardingBackground,
            tvOnboardingDescription,

            )


    }
}
