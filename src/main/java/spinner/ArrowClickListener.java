/*
 * Moves the pager one page per click: direction 0 goes back, and any value other than 0 goes
 * forward.
 */
package spinner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.jaltarex.livewallpapers.ui.custom.viewpager.ViewPagerArrowIndicator;

/** An arrow of a settings spinner: direction 0 shows the previous value, 1 the next. */
public final class ArrowClickListener implements View.OnClickListener {
    public final ViewPagerArrowIndicator indicator;
    public final ViewPager pager;
    public final int direction;

    public ArrowClickListener(ViewPagerArrowIndicator indicator, ViewPager pager, int direction) {
        this.indicator = indicator;
        this.pager = pager;
        this.direction = direction;
    }

    @Override
    public void onClick(View view) {
        // ViewPager clamps the index, so at page 0 a back click asks for -1 and stays on 0.
        pager.setCurrentItem(pager.getCurrentItem() + (direction == 0 ? -1 : 1));
    }
}
