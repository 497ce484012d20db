/*
 * Added to the pager as its page-change listener: each newly selected page makes the indicator
 * recompute its arrows from the pager, while scroll events keep the empty defaults.
 */
package spinner;

import androidx.viewpager.widget.ViewPager;

import com.jaltarex.livewallpapers.ui.custom.viewpager.ViewPagerArrowIndicator;

/** Keeps a settings spinner's arrows in step with its pager: none past either end. */
public final class ArrowPageListener extends ViewPager.SimpleOnPageChangeListener {
    public final ViewPagerArrowIndicator indicator;
    public final ViewPager pager;

    public ArrowPageListener(ViewPagerArrowIndicator indicator, ViewPager pager) {
        this.indicator = indicator;
        this.pager = pager;
    }

    @Override
    public void onPageSelected(int position) {
        indicator.updateArrowVisibility(pager);
    }
}
