/*
 * Keeps the onboarding screen's Next bar in step with the pager by reading the activity's adapter
 * on every page selection.
 */
package pager

import androidx.core.view.isInvisible
import androidx.viewpager2.widget.ViewPager2
import com.jaltarex.livewallpapers.ui.screen.onboarding.OnboardingActivity
import com.magicfluids.jaltarex.livewallpaper.R

/**
 * Page changes of the onboarding pager (kind 2): the ad page hides the Next bar (it has its own
 * skip button) and the last page's Next reads "Get started".
 */
class PageChangeListener(private val target: Any, @Suppress("unused") private val kind: Int) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        // target must be an OnboardingActivity; any other type fails the cast with
        // ClassCastException.
        val activity = target as OnboardingActivity
        val binding = activity.binding
        binding.clNext.isInvisible = activity.onboardingAdapter.isAdPage(position)
        // With four pages the last one is position 3, so only that page shows the get-started
        // text.
        val last = position == activity.onboardingAdapter.itemCount - 1
        binding.tvNext.setText(if (last) R.string.get_started else R.string.next)
    }
}
