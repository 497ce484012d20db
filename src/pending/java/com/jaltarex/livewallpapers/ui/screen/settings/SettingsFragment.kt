package com.jaltarex.livewallpapers.ui.screen.settings

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.addCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import c7.FragmentSettingsBinding

import com.jaltarex.livewallpapers.R
import com.jaltarex.livewallpapers.ui.screen.language.LanguageActivity

import elnobex.EventLogger

import app.ui2.BaseBindingFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SettingsFragment : BaseBindingFragment<FragmentSettingsBinding>() {

    override val bindingFactory: (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsBinding
        get() = FragmentSettingsBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        EventLogger.logEvent("scSetting")
        /** App name gradient animation */
        lifecycleScope.launch {
            // Each name in the array is shown for one second, in array order. Unknown names fall
            // back to level 1. The loop runs once, so the last gradient stays after the final
            // step.
            resources.getStringArray(R.array.app_name_gradient_levels).forEach { level ->
                val gradient = when (level) {
                    "level_1" -> R.drawable.gradient_level_1
                    "level_2" -> R.drawable.gradient_level_2
                    "level_3" -> R.drawable.gradient_level_3
                    "level_4" -> R.drawable.gradient_level_4
                    "level_5" -> R.drawable.gradient_level_5
                    else -> R.drawable.gradient_level_1
                }

                // The view background is set on the main thread.
                withContext(Dispatchers.Main) {
                    binding.tvAppName.background =
                        ContextCompat.getDrawable(requireContext(), gradient)
                }

                // With five levels the sweep takes about five seconds.
                delay(1000L)
            }
        }

        /** Clicks */
        binding.btnBack.setOnClickListener {
            // The back stack is popped only while the fragment is resumed, so taps that arrive
            // while it is paused or being replaced do nothing.
            if (this@SettingsFragment.isResumed) {
                parentFragmentManager.popBackStack()
            }
        }

        binding.btnFeedback.setOnClickListener {
            EventLogger.logEvent("scSetting_feedback_click")
            // Both values become format arguments of the mail body string.
            val (userName, userEmail) = AppUtils.getUserNameAndEmail(requireActivity())
            AppUtils.sendEmail(
                requireContext(),
                arrayOf("support@mail.example"),
                getString(R.string.settings__send_mail__title),
                getString(R.string.settings__send_mail__recv, userName, userEmail)
            )
        }

        binding.btnRate.setOnClickListener {
            EventLogger.logEvent("scSetting_rate_click")
            AppUtils.rateApp(requireContext())
        }

        binding.btnShare.setOnClickListener {
            EventLogger.logEvent("scSetting_share_click")
            AppUtils.shareApp(requireContext(), context?.packageName)
        }

        binding.btnRemoveAds.setOnClickListener {
            EventLogger.logEvent("scIap_source_scSettings")
            parentFragmentManager.gotoPremiumScreen()
        }

        binding.btnPolicy.setOnClickListener {
            EventLogger.logEvent("scSetting_policy_click")
            requireContext().openPrivacyPolicy()
        }

        binding.btnLanguage.setOnClickListener {
            startActivity(Intent(requireContext(), LanguageActivity::class.java))
        }

        /** Back Button */
        this@SettingsFragment.activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner
        ) {
            // The callback is registered against the view lifecycle, so it is removed with the
            // view. While it exists it takes the system back press, and it pops only when the
            // fragment is resumed.
            if (this@SettingsFragment.isResumed) {
                this@SettingsFragment.parentFragmentManager?.popBackStack()
            }
        }
    }
}
