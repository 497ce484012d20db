/*
 * An onboarding page that starts loading an ad into its container once the view exists. Clicks on
 * the skip button go to a ClickDispatcher built with this fragment.
 */
package app.onboarding

import elnobex.DebugMenuAction

import android.os.Bundle
import android.view.View
import app.dispatch.ClickDispatcher
import app.ui2.BaseBindingFragment
import com.jaltarex.livewallpapers.databinding.FragmentOnboardingAdBinding

class AdOnboardingFragment : BaseBindingFragment<FragmentOnboardingAdBinding>() {
    override fun getBindingInflater() = AdOnboardingFragmentInflater

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is only usable after super.onViewCreated, so the ad load and the click listener
        // follow it.
        binding.adsContainer.loadAd(onCompleted = DebugMenuAction(29) as (Any?) -> Unit)
        binding.btnSkip.setOnClickListener(ClickDispatcher(this, 12))
    }


}
