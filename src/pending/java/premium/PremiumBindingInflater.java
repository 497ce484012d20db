package premium;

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

import com.jaltarex.livewallpapers.ui.screen.premium.PremiumFragment;
import com.magicfluids.jaltarex.livewallpaper.R;

/**
 * Inflates fragment_premium and checks that every required view exists. The first one missing
 * raises NullPointerException naming its resource.
 */
public final class PremiumBindingInflater implements ff.d_2 {


    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater)inflaterArg;
        ViewGroup parent = (ViewGroup)parentArg;
        boolean attachToParent = (Boolean)attachArg;
        int packCount = PremiumFragment.DEFAULT_PACK_COUNT;
        b8.f_2.j(inflater, "inflater");
        // Inflated with attach false and added by hand, so the layout root itself is returned
        // rather than the parent.
        View root = inflater.inflate(R.layout.fragment_premium, parent, false);
        if(attachToParent) {
            parent.addView(root);
        }

        // missingId always holds the ID being looked up. The order of the checks decides which
        // missing view the error names.
        int missingId = R.id_2.btnSubscribe;
        RelativeLayout btnSubscribe = (RelativeLayout)m0.a_2.j(R.id_2.btnSubscribe, root);
        if(btnSubscribe != null) {
            missingId = R.id_2.imgBanner;
            // imgBanner, llFeature, tvContent, tvPolicy and tvSubscribe are only checked for
            // presence. They are not kept in the binding.
            if((ImageView)m0.a_2.j(R.id_2.imgBanner, root) != null) {
                missingId = R.id_2.ivClose;
                ImageView ivClose = (ImageView)m0.a_2.j(R.id_2.ivClose, root);
                if(ivClose != null) {
                    missingId = R.id_2.llFeature;
                    if((LinearLayout)m0.a_2.j(R.id_2.llFeature, root) != null) {
                        missingId = R.id_2.rvPack;
                        RecyclerView rvPack = (RecyclerView)m0.a_2.j(R.id_2.rvPack, root);
                        if(rvPack != null) {
                            missingId = R.id_2.tvContent;
                            if((TextView)m0.a_2.j(R.id_2.tvContent, root) != null) {
                                missingId = R.id_2.tvPolicy;
                                if((TextView)m0.a_2.j(R.id_2.tvPolicy, root) != null) {
                                    missingId = R.id_2.tvSubscribe;
                                    if((TextView)m0.a_2.j(R.id_2.tvSubscribe, root) != null) {
                                        missingId = R.id_2.tvTerm;
                                        TextView tvTerm = (TextView)m0.a_2.j(R.id_2.tvTerm, root);
                                        if(tvTerm != null) {
                                            // The cast requires the root of fragment_premium to be
                                            // a NestedScrollView.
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

        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
