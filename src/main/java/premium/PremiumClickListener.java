/*
 * Handles the premium screen's close and subscribe clicks by passing an event name and a
 * PremiumAction to AdEventHelper.showAdThen. Type 0 sends "scPremium_BACK" with action code 2, and
 * any other type sends "scPremium_SUBSCRIBE_CLICK" with action code 1.
 */
package premium;

import android.view.View;

import com.jaltarex.livewallpapers.ui.screen.premium.PremiumFragment;

public final class PremiumClickListener implements View.OnClickListener {
    public final PremiumFragment fragment;
    public final int type;

    public PremiumClickListener(PremiumFragment premiumFragment, int type) {
        super();
        this.fragment = premiumFragment;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                com.bumptech.glide.AdEventHelper.showAdThen("scPremium_BACK", null, new PremiumAction(this.fragment, 2), 6);
                return;
            }
            default: {
                com.bumptech.glide.AdEventHelper.showAdThen("scPremium_SUBSCRIBE_CLICK", null, new PremiumAction(this.fragment, 1), 6);
                return;
            }
        }
    }
}
