/*
 * HakiAdView that turns itself visible whenever a child view is added to it.
 */
package ads.inline;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.android.haki.ads.base.HakiAdView;

public final class AdView2 extends HakiAdView {
    /**
     * Forces VISIBLE after adding, so a view created GONE, as EmptyAd creates it, shows once
     * content is added.
     */
    public void addView(View view) {
        super.addView(view);
        setVisibility(View.VISIBLE);
    }

    public AdView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
