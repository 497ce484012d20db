/*
 * A single onboarding page. It reads a description and an image resource ID from its arguments
 * into an OnboardingModel, then shows the text and loads the image with Glide.
 */
package app.onboarding

import android.os.Bundle
import android.view.View
import app.ui2.BaseBindingFragment
import com.bumptech.glide.Glide
import com.jaltarex.livewallpapers.databinding.FragmentOnboardingBinding

class OnboardingFragment : BaseBindingFragment<FragmentOnboardingBinding>() {
    override fun getBindingInflater() = OnboardingFragmentInflater
    private lateinit var model: OnboardingModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment must be created with arguments, because model is only set here and
        // onViewCreated reads it. A missing description becomes an empty string, and a missing
        // image becomes 0.
        arguments?.let {
            model = OnboardingModel(
                it.getString("description") ?: "",
                it.getInt("image")
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvOnboardingDescription.text = model.description
        // Glide loads the image from the resource ID into the background view asynchronously.
        Glide
            .with(requireContext())
            .load(model.image)
            .into(binding.ivOnboardingBackground)
    }
}
