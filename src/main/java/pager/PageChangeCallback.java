/*
 * Narrows ViewPager's three listener callbacks to simpler ones through default methods, so
 * implementers override only onReset, onSelect and onScroll.
 */
package pager;

import androidx.viewpager.widget.ViewPager;

/** A ViewPager page listener under the names the settings spinner's listener implements. */
public interface PageChangeCallback extends ViewPager.OnPageChangeListener {
    void onReset();

    void onSelect(int position);

    void onScroll(int position, float offset);

    @Override
    default void onPageScrollStateChanged(int state) {
        // Only the idle state reaches onReset; dragging and settling states are dropped.
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            onReset();
        }
    }

    @Override
    default void onPageSelected(int position) {
        onSelect(position);
    }

    @Override
    default void onPageScrolled(int position, float offset, int offsetPixels) {
        // The pixel offset is dropped; implementers get only the fraction.
        onScroll(position, offset);
    }
}
