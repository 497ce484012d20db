/*
 * Holds the settings screen's views as public final fields, all set once by the constructor. They
 * are seven ConstraintLayouts counting the root, six of them named rows. There are also a back
 * ImageView, an app-name TextView and six plain Views named as dividers.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** Binding of fragment_settings (settings.support.FragmentSettingsInflater fills it). */
public final class SettingsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout clHome;
    public final ConstraintLayout clLanguage;
    public final ConstraintLayout clPolicy;
    public final ConstraintLayout clPremium;
    public final ConstraintLayout clRateUs;
    public final ConstraintLayout clShare;
    public final ImageView ivBack;
    public final TextView tvAppName;
    /**
     * The dividers are typed as plain View, so anything beyond View methods needs a cast.
     */
    public final View vDividerHome;
    public final View vDividerIAP;
    public final View vDividerLanguage;
    public final View vDividerPolicy;
    public final View vDividerRateUs;
    public final View vDividerShare;

    /**
     * Fifteen views in field order. The six row ConstraintLayouts and the six divider Views each
     * come as an unbroken run of one type. A misplaced argument in either run compiles and binds
     * the wrong row or divider, and none of them is null-checked.
     */
    public SettingsBinding(ConstraintLayout root, ConstraintLayout clHome, ConstraintLayout clLanguage, ConstraintLayout clPolicy, ConstraintLayout clPremium, ConstraintLayout clRateUs, ConstraintLayout clShare, ImageView ivBack, TextView tvAppName, View vDividerHome, View vDividerIAP, View vDividerLanguage, View vDividerPolicy, View vDividerRateUs, View vDividerShare) {
        this.root = root;
        this.clHome = clHome;
        this.clLanguage = clLanguage;
        this.clPolicy = clPolicy;
        this.clPremium = clPremium;
        this.clRateUs = clRateUs;
        this.clShare = clShare;
        this.ivBack = ivBack;
        this.tvAppName = tvAppName;
        this.vDividerHome = vDividerHome;
        this.vDividerIAP = vDividerIAP;
        this.vDividerLanguage = vDividerLanguage;
        this.vDividerPolicy = vDividerPolicy;
        this.vDividerRateUs = vDividerRateUs;
        this.vDividerShare = vDividerShare;
    }

    /**
     * Returns the root typed as ConstraintLayout, so callers need no cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
