/*
 * Holds a ConstraintLayout root, a LottieAnimationView and a TextView. An int records which layout
 * they came from, because one class serves more than one layout.
 */
package databinding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/** Binding of a layout with a Lottie animation over a text: kind 1 is fragment_haki_app_update_splash. */
public final class LottieTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final LottieAnimationView lottieAnimationView;
    public final TextView textView2;
    public final int kind;

    /**
     * kind is stored exactly as given. Nothing here checks it against the views, so the caller
     * must pass the number that matches the inflated layout.
     */
    public LottieTextBinding(ConstraintLayout root, LottieAnimationView lottieAnimationView, TextView textView2, int kind) {
        this.root = root;
        this.lottieAnimationView = lottieAnimationView;
        this.textView2 = textView2;
        this.kind = kind;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
