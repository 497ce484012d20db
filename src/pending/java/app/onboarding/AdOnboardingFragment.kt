package app.onboarding

import android.os.Bundle
import android.view.View
import app.dispatch.ClickDispatcher
import app.ui2.BaseBindingFragment
import com.android.haki.ads.base.HakiAdView
import com.jaltarex.livewallpapers.databinding.FragmentOnboardingAdBinding
import elnobex.DebugMenuAction

class AdOnboardingFragment : BaseBindingFragment<FragmentOnboardingAdBinding>() {
    override val inflater = AdOnboardingFragmentInflater

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here because the binding is only available once the view exists, and both the ad
        // and the listener need it.
        HakiAdView.loadAd(binding.adsContainer, DebugMenuAction(29), 3)
        binding.btnSkip.setOnClickListener(ClickDispatcher(this, 12))
    }


}
