/*
 * Serves ViewPager one TextView per string in values, using the view itself as the page key,
 * compared by identity. values and inflater are public and must be set before the pager first asks
 * for pages.
 */
package spinner;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.magicfluids.jaltarex.livewallpaper.R;

/** The pages of a settings spinner: one text page per value, in order. */
public final class ValuePagerAdapter extends PagerAdapter {
    public String[] values;
    public LayoutInflater inflater;

    @Override
    public int getCount() {
        return values.length;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        TextView page = (TextView) inflater.inflate(R.layout.config_spinner_item, container, false);
        page.setText(values[position]);
        // Adding and removing the page is the adapter's job here, which is why inflate is told not
        // to attach it.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object page) {
        container.removeView((View) page);
    }

    @Override
    public boolean isViewFromObject(View view, Object page) {
        return view == page;
    }
}
