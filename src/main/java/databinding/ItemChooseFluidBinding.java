/*
 * Wraps a layout whose root is itself the ad view, so root and adView always refer to the same
 * HakiAdView. inflate is the only place here that builds one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.android.haki.ads.base.HakiAdView;
import com.magicfluids.jaltarex.livewallpaper.R;

/** Binding of item_native_ad: a list slot whose root is the native ad view. */
public final class ItemChooseFluidBinding implements ViewBinding {
    public final HakiAdView root;
    public final HakiAdView adView;

    public ItemChooseFluidBinding(HakiAdView root, HakiAdView adView) {
        this.root = root;
        this.adView = adView;
    }

    @Override
    public HakiAdView getRoot() {
        return root;
    }

    /**
     * Never attaches the view: the parent only supplies layout params, and adding the view is left
     * to the caller. The cast throws ClassCastException if the layout's root is not a HakiAdView.
     */
    public static ItemChooseFluidBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        HakiAdView root = (HakiAdView) inflater.inflate(R.layout.item_native_ad, parent, false);
        return new ItemChooseFluidBinding(root, root);
    }
}
