/*
 * Supplies the onboarding pager's fragments from one list, where each entry is either a caption
 * and picture pair or null for the ad slot. The page count and the ad test both read that list.
 * Reordering or adding entries therefore changes the paging and the Next bar's behaviour together.
 */
package onboarding

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.onboarding.AdOnboardingFragment
import app.onboarding.OnboardingFragment
import com.magicfluids.jaltarex.livewallpaper.R

/**
 * The onboarding pages: three picture pages with a full native-ad page before the last one, so the
 * Next button (ClickDispatcher 11) pages through 0 to 3 and then gets started.
 */
class OnboardingAdapter(private val activity: FragmentActivity) : FragmentStateAdapter(activity) {
    /**
     * The null entry marks the ad page; at index 2, it is the position isAdPage reports as true.
     */
    private val pages = listOf(
        R.string.onboarding_description_1 to R.drawable.onboarding_1,
        R.string.onboarding_description_2 to R.drawable.onboarding_2,
        null,
        R.string.onboarding_description_3 to R.drawable.onboarding_3,
    )

    override fun getItemCount() = pages.size

    override fun createFragment(position: Int): Fragment {
        val page = pages[position] ?: return AdOnboardingFragment()
        val fragment = OnboardingFragment()
        // The caption is resolved to a string here, so the page keeps the text of the locale that
        // was active when the fragment was created.
        fragment.arguments = bundleOf("description" to activity.getString(page.first), "image" to page.second)
        return fragment
    }

    /** Whether [position] is the native-ad page, which has its own skip button. */
    fun isAdPage(position: Int) = pages[position] == null
}
