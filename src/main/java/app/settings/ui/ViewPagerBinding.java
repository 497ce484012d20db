/*
 * Binds a ViewPager's current page to an integer config value. refresh selects that page only when
 * the index fits the adapter's page count.
 */
package app.settings.ui;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.magicfluids.Config;

public final class ViewPagerBinding extends ConfigBinding {
    public Config.IntVal pageIndex;
    public ViewPager viewPager;

    @Override // app.settings.ui.ConfigBinding
    public final void refresh() {
        Config.IntVal intVal = this.pageIndex;
        int i = intVal.Value;
        // An index that is negative or not below the page count is ignored, and the current page
        // stays. With no adapter the count is 0, so nothing is selected; with 3 pages, for
        // example, a Value of 3 is skipped.
        if (i >= 0) {
            ViewPager viewPager = this.viewPager;
            PagerAdapter adapter = viewPager.getAdapter();
            if (i < (adapter != null ? adapter.getCount() : 0)) {
                viewPager.setCurrentItem(intVal.Value);
                return;
            }
        }
    }

    public ViewPagerBinding(BaseConfigPage parentTab) {
        super(parentTab);
    }
}
