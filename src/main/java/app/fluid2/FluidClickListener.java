/*
 * Routes a button click through an interstitial ad before running a FluidFragmentCallback: action
 * 0 uses the back placement and callback 0, and any other action value uses the save placement and
 * callback 1.
 */
package app.fluid2;

import android.view.View;

import com.android.haki.ads.base.AdType;
import com.jaltarex.livewallpapers.ui.screen.fluid.FluidFragment;

public final class FluidClickListener implements View.OnClickListener
{
	public final int action;
	public final FluidFragment fragment;

	public FluidClickListener(FluidFragment fragment, int action)
	{
		this.action = action;
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view)
	{
		switch(action)
		{
			case 0:
			{
				fragment.getClass();
				com.bumptech.glide.AdEventHelper.showAdThen("scCreate_Back", AdType.INTERSTITIAL, new FluidFragmentCallback(fragment, 0), 4);
				break;
			}
			default:
			{
				com.bumptech.glide.AdEventHelper.showAdThen("scCreate_Save_Click", AdType.INTERSTITIAL, new FluidFragmentCallback(fragment, 1), 4);
				break;
			}
		}
	}
}
