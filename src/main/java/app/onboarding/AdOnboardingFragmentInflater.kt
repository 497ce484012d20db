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
        p1: LayoutInflater,
        p2: ViewGroup?,
        p3: Boolean
    ): FragmentOnboardingAdBinding {
        // The view is inflated against p2 for layout params but not attached. It is attached below
        // only when p3 is true.
        val viewRoot = p1.inflate(R.layout.fragment_onboarding_ad, p2, false).apply {
            // A true p3 needs a non-null p2, or this throws.
            if (p3) p2!!.addView(this)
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
