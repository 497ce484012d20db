/*
 * A shared, stateless three-argument function that builds a pack row's binding. It inflates the
 * row detached and attaches it only when asked. It then finds every required child in a fixed
 * order and passes them to the binding constructor.
 */
package premium;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.magicfluids.jaltarex.livewallpaper.R;

import databinding.ItemPremiumPackBinding;

import kotlin.jvm.functions.Function3;

/**
 * Inflates item_premium_pack (one premium pack row) for PremiumAdapter type 0. A missing view
 * raises NullPointerException naming its resource.
 */
public final class ShowNotificationContinuation implements Function3 {
    /**
     * One shared instance is enough because invoke keeps no state.
     */
    public static final ShowNotificationContinuation instance = new ShowNotificationContinuation();

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        ViewGroup parent = (ViewGroup) parentArg;
        View root = ((LayoutInflater) inflaterArg).inflate(R.layout.item_premium_pack, parent, false);
        // attachArg is unboxed, so a null flag throws NullPointerException.
        if ((Boolean) attachArg) {
            parent.addView(root);
        }
        // The order of ids must match the binding constructor's parameters, since views[i] is
        // passed in that same position and cast to its type there.
        int[] ids = {R.id.background, R.id.checkIcon, R.id.tvTitle, R.id.tvPrice, R.id.tvOldPrice, R.id.ivSale, R.id.tvPopular, R.id.tvBestChoice};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new ItemPremiumPackBinding((FrameLayout) root, views[0], (ImageView) views[1], (TextView) views[2], (TextView) views[3],
                (TextView) views[4], (ImageView) views[5], (TextView) views[6], (TextView) views[7]);
    }
}
