package app.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.haki.ads.base.HakiAdView
import com.jaltarex.livewallpapers.databinding.FragmentOnboardingAdBinding
import com.magicfluids.jaltarex.livewallpaper.R

object AdOnboardingFragmentInflater :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentOnboardingAdBinding {
    override fun invoke(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean
    ): FragmentOnboardingAdBinding {
        // The view is inflated against parent for layout params but not attached. It is attached
        // below only when attachToParent is true.
        val viewRoot = inflater.inflate(R.layout.fragment_onboarding_ad, parent, false).apply {
            // A true attachToParent needs a non-null parent, or this throws.
            if (attachToParent) parent!!.addView(this)
        }

        // Both views are required. A missing one throws with its resource name.
        val adsContainer = viewRoot.findViewById<HakiAdView>(R.id.adsContainer)
            ?: throw NullPointerException("Missing required view with ID: " + viewRoot.resources.getResourceName(R.id.adsContainer))
        val btnSkip = viewRoot.findViewById<ImageView>(R.id.btnSkip)
            ?: throw NullPointerException("Missing required view with ID: " + viewRoot.resources.getResourceName(R.id.btnSkip))
        return FragmentOnboardingAdBinding(
            viewRoot as ConstraintLayout,
            adsContainer,
            btnSkip,

            )


    }
}
