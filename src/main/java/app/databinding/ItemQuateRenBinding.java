/*
 * Holds the views of one fluid-chooser list row and records which row kind they came from. inflate
 * builds only the ad row: it inflates item_native_ad unattached, so the parent's layout params
 * apply without adding the view, and stores the ad view as both content and root with classId 1.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.viewbinding.ViewBinding;
import com.android.haki.ads.base.HakiAdView;
import com.magicfluids.jaltarex.livewallpaper.R;

/**
 * The fluid chooser's two item bindings in one class, as QuateRenAdapter uses it: classId 2 is
 * item_choose_fluid (content the ivWallpaper image), inflate gives the native-ad slot
 * (item_native_ad, content and root the ad view).
 */
public final class ItemQuateRenBinding implements ViewBinding {
    /**
     * inflate always sets 1, for the ad row; any other value comes from a direct constructor call.
     */
    public final int classId;
    public final View content;
    public final View root;

    public ItemQuateRenBinding(int classId, View content, View root) {
        this.classId = classId;
        this.content = content;
        this.root = root;
    }

    public static ItemQuateRenBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        HakiAdView adView = (HakiAdView) inflater.inflate(R.layout.item_native_ad, parent, false);
        return new ItemQuateRenBinding(1, adView, adView);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
