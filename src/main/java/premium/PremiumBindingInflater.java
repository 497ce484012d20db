/*
 * Inflates the premium screen layout and builds a FragmentPremiumBinding from it, after checking
 * that each required child view exists. The view is always inflated detached and added to the
 * parent only when the third argument is true. Each lookup sets missingId before it runs, so a
 * failure names the first absent view, in the order checked.
 */
package premium;

import kotlin.jvm.internal.Intrinsics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import databinding.FragmentPremiumBinding;

import com.magicfluids.jaltarex.livewallpaper.R;

public final class PremiumBindingInflater implements kotlin.jvm.functions.Function3 {


    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater)inflaterArg;
        ViewGroup parent = (ViewGroup)parentArg;
        // Unboxing: a null third argument throws NullPointerException.
        boolean attachToParent = (Boolean)attachArg;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // With attachToParent false, inflate returns the layout root itself, not the parent, so
        // the lookups below run on the right view even when it is attached afterwards.
        View root = inflater.inflate(R.layout.fragment_premium, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }

        // At every failure point missingId holds the id being checked. When all views are found
        // its value goes unused.
        int missingId = R.id.btnSubscribe;
        RelativeLayout btnSubscribe = (RelativeLayout)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.btnSubscribe);
        if(btnSubscribe != null) {
            missingId = R.id.imgBanner;
            // imgBanner, llFeature, tvContent, tvPolicy and tvSubscribe are only checked for
            // presence; they are not kept in the binding.
            if((ImageView)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.imgBanner) != null) {
                missingId = R.id.ivClose;
                ImageView ivClose = (ImageView)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.ivClose);
                if(ivClose != null) {
                    missingId = R.id.llFeature;
                    if((LinearLayout)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.llFeature) != null) {
                        missingId = R.id.rvPack;
                        RecyclerView rvPack = (RecyclerView)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.rvPack);
                        if(rvPack != null) {
                            missingId = R.id.tvContent;
                            if((TextView)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tvContent) != null) {
                                missingId = R.id.tvPolicy;
                                if((TextView)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tvPolicy) != null) {
                                    missingId = R.id.tvSubscribe;
                                    if((TextView)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tvSubscribe) != null) {
                                        missingId = R.id.tvTerm;
                                        TextView tvTerm = (TextView)androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tvTerm);
                                        if(tvTerm != null) {
                                            // The layout root must be a NestedScrollView, or this
                                            // cast throws ClassCastException.
                                            return new FragmentPremiumBinding((NestedScrollView)root, btnSubscribe, ivClose, rvPack, tvTerm);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName turns the numeric id into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
